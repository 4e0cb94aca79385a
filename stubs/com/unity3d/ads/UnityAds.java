/*
 * Stand-in for the Unity Ads SDK, which no registry here serves: only what the activities call.
 * No ad is fetched; a shown ad ends at once, posted to the main looper, with nextFinishState.
 */
package com.unity3d.ads;

import android.app.Activity;
import android.app.Application;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

public final class UnityAds {
    public enum FinishState { COMPLETED, SKIPPED, ERROR }

    public enum UnityAdsError { }

    /** The state that the next ad ends with; only a test sets it, and each ad puts it back. */
    public static FinishState nextFinishState = FinishState.COMPLETED;

    private static final List<IUnityAdsListener> added = new ArrayList<>();
    private static final Map<Application, Set<IUnityAdsListener>> listeners = new WeakHashMap<>();
    private static boolean initialized;

    private UnityAds() {
    }

    /** The listeners hear every ad of the app; one added here joins the app of the next initialize. */
    public static void addListener(IUnityAdsListener listener) {
        added.add(listener);
    }

    public static void removeListener(IUnityAdsListener listener) {
        added.remove(listener);
        for (Set<IUnityAdsListener> own : listeners.values()) {
            own.remove(listener);
        }
    }

    public static void initialize(Activity activity, String gameId, boolean testMode) {
        initialize(activity, gameId, null, testMode, false);
    }

    public static void initialize(Activity activity, String gameId, IUnityAdsListener listener, boolean testMode) {
        initialize(activity, gameId, listener, testMode, false);
    }

    /**
     * gameId and testMode are ignored, unlike Unity Ads.
     */
    public static void initialize(Activity activity, String gameId, IUnityAdsListener listener, boolean testMode,
                                  boolean enablePerPlacementLoad) {
        Set<IUnityAdsListener> own = listeners.computeIfAbsent(activity.getApplication(), a -> new LinkedHashSet<>());
        own.addAll(added);
        added.clear();
        if (listener != null) {
            own.add(listener);
        }
        initialized = true;
    }

    /**
     * Ignores placementId and is true once initialize ran; Unity Ads answers per placement.
     */
    public static boolean isReady(String placementId) {
        return initialized;
    }

    /** Plays the ad to every listener of the app, after the caller has returned. */
    public static void show(Activity activity, final String placementId) {
        final FinishState state = nextFinishState;
        nextFinishState = FinishState.COMPLETED;
        final List<IUnityAdsListener> own = new ArrayList<>(listeners.getOrDefault(activity.getApplication(), new LinkedHashSet<>()));
        new Handler(Looper.getMainLooper()).post(() -> {
            for (IUnityAdsListener listener : own) {
                listener.onUnityAdsStart(placementId);
            }
            for (IUnityAdsListener listener : own) {
                listener.onUnityAdsFinish(placementId, state);
            }
        });
    }
}
