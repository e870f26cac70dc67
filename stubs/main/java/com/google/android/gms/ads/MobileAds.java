/* Stand-in for the ad SDK (an ad service, not served): see README. */
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import ads.AdCallbacks;

public final class MobileAds {
    /** The stand-in serves every device alike, so test devices change nothing. */
    public static void setRequestConfiguration(RequestConfiguration configuration) {
    }

    public static void initialize(Context context) {
    }

    public static void initialize(Context context, AdCallbacks.Callback done) {
        // Calls back at once; the SDK calls back when its setup finishes.
        done.onEvent();
    }

    /**
     * Hands ad to the callback on the main thread when the ad unit id is well formed
     * (ca-app-pub-, 16 digits, /, 10 digits), else a LoadAdError.
     */
    public static <AdT> void load(String adUnitId, AdLoadCallback<AdT> callback, AdT ad) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (adUnitId != null && adUnitId.matches("ca-app-pub-\\d{16}/\\d{10}")) {
                callback.onAdLoaded(ad);
            } else {
                callback.onAdFailedToLoad(new LoadAdError(1, "Invalid ad unit id: " + adUnitId));
            }
        });
    }
}
