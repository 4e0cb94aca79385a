/*
 * Stand-in for the Unity Ads SDK, which no registry here serves: only what the activities call.
 * No ad is fetched; a shown ad ends at once, posted to the main looper, with nextFinishState.
 */
package com.unity3d.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

public final class UnityAds {
    public enum FinishState { COMPLETED, SKIPPED, ERROR }

    public enum UnityAdsError { }

    /** The state that the next ad ends with; only a test sets it, and each ad puts it back. */
    public static FinishState nextFinishState = FinishState.COMPLETED;

    private static final List<IUnityAdsListener> added = new ArrayList<>();
    private static final Map<Activity, List<IUnityAdsListener>> listeners = new WeakHashMap<>();
    private static boolean initialized;

    private UnityAds() {
    }

    /** The listener belongs to the activity whose initialize comes next. */
    public static void addListener(IUnityAdsListener listener) {
        added.add(listener);
    }

    public static void initialize(Activity activity, String gameId, boolean testMode) {
        initialize(activity, gameId, null, testMode, false);
    }

    public static void initialize(Activity activity, String gameId, IUnityAdsListener listener, boolean testMode) {
        initialize(activity, gameId, listener, testMode, false);
    }

    public static void initialize(Activity activity, String gameId, IUnityAdsListener listener, boolean testMode,
                                  boolean enablePerPlacementLoad) {
        List<IUnityAdsListener> own = listeners.computeIfAbsent(activity, a -> new ArrayList<>());
        own.addAll(added);
        added.clear();
        if (listener != null) {
            own.add(listener);
        }
        initialized = true;
    }

    public static boolean isReady(String placementId) {
        return initialized;
    }

    /** Plays the ad to the listeners of this activity alone, after the caller has returned. */
    public static void show(Activity activity, final String placementId) {
        final FinishState state = nextFinishState;
        nextFinishState = FinishState.COMPLETED;
        final List<IUnityAdsListener> own = new ArrayList<>(listeners.getOrDefault(activity, new ArrayList<>()));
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
