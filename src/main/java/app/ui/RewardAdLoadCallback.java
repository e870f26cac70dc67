/*
 * Handles the result of loading a rewarded ad opened from the server list. On success it stores
 * the ad on ServerActivity, hides the progress and shows the ad at once, passing the chosen
 * server's ip, country, flag and city on to RewardShowListener. On failure it clears the stored ad
 * and hides the progress.
 */
package app.ui;

import android.util.Log;

import com.jalmelia.superfastproxy.activity.ServerActivity;

import reward.RewardAdCallback;
import reward.RewardedAd;
import uikit.ProgressUtil;
import com.google.android.gms.ads.LoadAdError;

public final class RewardAdLoadCallback extends RewardAdCallback {

    public final ServerActivity activity;
    public final String ip;
    public final String country;
    public final String flag;
    public final String city;

    public RewardAdLoadCallback(ServerActivity activity,
                                String ip,
                                String country,
                                String flag,
                                String city) {
        this.activity = activity;
        this.ip = ip;
        this.country = country;
        this.flag = flag;
        this.city = city;
    }

    @Override
    public void onAdLoaded(RewardedAd ad) {
        Log.d(activity.logTag, "Reward Succes Loaded");

        activity.rewardedAd = ad;
        ProgressUtil.hide();

        if (activity.rewardedAd != null) {
            // The reward listener gets the picked server to store once the reward is earned.
            activity.rewardedAd.show(activity, new RewardShowListener(
                    activity,
                    ip, country,
                    flag, city
                ));
        }

        // The unavailable-toast callback is attached after show() has been called; both steps read
        // the field that was stored above.
        if (activity.rewardedAd != null) {
            activity.rewardedAd.setFullScreenCallback(new AdNotAvailableCallback());
        }
    }

    @Override
    public void onAdFailedToLoad(LoadAdError error) {
        Log.d(activity.logTag, "reward failed to load " + error);
        // Nulling the field drops any previously stored ad, so no ad is left on the activity after
        // a failed load.
        activity.rewardedAd = null;
        ProgressUtil.hide();
    }
}
