/* Stand-in for the ad SDK (an ad service, not served): see README. */
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.function.Consumer;

import ads.AdCallbacks;

public final class MobileAds {
    public static void initialize(Context context) {
    }

    public static void initialize(Context context, AdCallbacks.Callback done) {
        done.onEvent();
    }

    /**
     * Answers a load on the main thread: null when the ad unit id is well formed
     * (ca-app-pub-, 16 digits, /, 10 digits), else the error.
     */
    public static void load(String adUnitId, Consumer<LoadAdError> result) {
        LoadAdError error = adUnitId != null && adUnitId.matches("ca-app-pub-\\d{16}/\\d{10}")
                ? null : new LoadAdError(1, "Invalid ad unit id: " + adUnitId);
        new Handler(Looper.getMainLooper()).post(() -> result.accept(error));
    }
}
