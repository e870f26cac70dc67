/* Stand-in for the ad SDK (an ad service, not served): see README. */
package reward;

import com.google.android.gms.ads.AdLoadCallback;

public abstract class RewardAdCallback extends AdLoadCallback<RewardedAd> {
}
