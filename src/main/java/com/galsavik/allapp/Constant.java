/*
 * Unity Ads settings used by the activities: the game ID, a test-mode flag, and the banner,
 * rewarded and interstitial placement names.
 */
package com.galsavik.allapp;

public class Constant {
    public static Boolean testMode = false;
    public static String unityGameID = "YOUR_UNITY_GAME_ID";
    public static String bannerPlacement = "banne_jio";
    public static String rewardedtId = "reward_jio";
    public static String interstitial_id = "intersti_jio";
}
