/* Stand-in for the ad SDK (an ad service, not served): see README. */
package com.google.android.gms.ads;

public abstract class AdLoadCallback {
    public void onAdLoaded(Object ad) {
    }

    public void onAdFailedToLoad(LoadAdError error) {
    }

    /**
     * Loads ad under adUnitId and tells this callback how it went.
     */
    public final void load(String adUnitId, Object ad) {
        MobileAds.load(adUnitId, error -> {
            if (error == null) {
                onAdLoaded(ad);
            } else {
                onAdFailedToLoad(error);
            }
        });
    }
}
