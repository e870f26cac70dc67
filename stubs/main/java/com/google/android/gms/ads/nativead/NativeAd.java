/* Stand-in for the ad SDK (an ad service, not served): see README. */
package com.google.android.gms.ads.nativead;

public final class NativeAd {
}
