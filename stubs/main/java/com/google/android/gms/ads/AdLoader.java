/* Stand-in for the ad SDK (an ad service, not served): see README. */
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.nativead.NativeAdOptions;

import adlistener.AdListenerHolder;

public final class AdLoader {
    private final String adUnitId;
    private final AdListener listener;

    AdLoader(String adUnitId, AdListener listener) {
        this.adUnitId = adUnitId;
        this.listener = listener;
    }

    public void loadAd(AdRequest request) {
        MobileAds.load(adUnitId, new AdLoadCallback<Object>() {
            @Override
            public void onAdLoaded(Object ad) {
                listener.onAdLoaded();
            }

            @Override
            public void onAdFailedToLoad(LoadAdError error) {
                listener.onAdFailedToLoad(error);
            }
        }, null);
    }

    public static final class Builder {
        private final String adUnitId;
        private AdListener listener = new AdListener() { };

        public Builder(Context context, String adUnitId) {
            this.adUnitId = adUnitId;
        }

        /**
         * Ignored here, as are the options below, so no native ad arrives, unlike Google Mobile
         * Ads, which hands this listener each loaded ad.
         */
        public Builder forNativeAd(AdListenerHolder.Listener nativeAdListener) {
            return this;
        }

        public Builder withNativeAdOptions(NativeAdOptions options) {
            return this;
        }

        public Builder withAdListener(AdListener listener) {
            this.listener = listener;
            return this;
        }

        public AdLoader build() {
            return new AdLoader(adUnitId, listener);
        }
    }
}
