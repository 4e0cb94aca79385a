/*
 * Stand-in for the Unity Ads SDK, which no registry here serves: only a type, as the activities use it.
 */
package com.unity3d.services.banners;

public class BannerErrorInfo {
}
