/* Stand-in for the ad SDK (an ad service, not served): see README. */
package com.google.android.gms.ads;

public final class AdRequest {
    private AdRequest(Builder builder) {
    }

    public static final class Builder {
        public AdRequest build() {
            return new AdRequest(this);
        }
    }
}
