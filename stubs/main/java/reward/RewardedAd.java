/* Stand-in for the ad SDK (an ad service, not served): see README. */
package reward;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;

import fullscreen.FullScreenCallback;

/**
 * A rewarded ad. Showing it gives the reward once, as a watched ad would; an ad that was
 * already shown, or whose screen is closing, can't be shown and tells its FullScreenCallback.
 */
public final class RewardedAd {
    private FullScreenCallback fullScreenCallback;
    private boolean shown;

    public static void load(Context context, String adUnitId, AdRequest request, RewardAdCallback callback) {
        MobileAds.load(adUnitId, callback, new RewardedAd());
    }

    public void setFullScreenCallback(FullScreenCallback callback) {
        fullScreenCallback = callback;
    }

    public void show(Activity activity, OnUserEarnedRewardListener listener) {
        // Shows nothing and rewards at once; the SDK rewards only after the ad plays.
        new Handler(Looper.getMainLooper()).post(() -> {
            if (shown || activity.isFinishing()) {
                if (fullScreenCallback != null) {
                    fullScreenCallback.onAdNotAvailable();
                }
            } else {
                shown = true;
                listener.onUserEarnedReward();
            }
        });
    }
}
