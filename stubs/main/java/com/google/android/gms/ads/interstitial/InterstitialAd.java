/* Stand-in for the ad SDK (an ad service, not served): see README. */
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;

public final class InterstitialAd {
    public final String adUnitId;

    private InterstitialAd(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public static void load(Context context, String adUnitId, AdRequest request, InterstitialAdLoadCallback callback) {
        MobileAds.load(adUnitId, callback, new InterstitialAd(adUnitId));
    }

    /**
     * Only logs here; Google Mobile Ads shows the ad full screen.
     */
    public void show(Activity activity) {
        Log.d("InterstitialAd", "shown: " + adUnitId);
    }
}
