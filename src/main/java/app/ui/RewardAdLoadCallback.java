package app.ui;

import android.util.Log;

import com.jalmelia.superfastproxy.activity.ServerActivity;

import reward.RewardAdCallback;
import reward.RewardedAd;
import uikit.ProgressUtil;
import com.google.android.gms.ads.LoadAdError;

public final class RewardAdLoadCallback extends RewardAdCallback {

    /**
     * Activity that receives the loaded ad and shows it.
     */
    public final ServerActivity activity;
    public final String adUnitId;
    public final String placement;
    public final String title;
    public final String subtitle;

    public RewardAdLoadCallback(ServerActivity activity,
                                String adUnitId,
                                String placement,
                                String title,
                                String subtitle) {
        this.activity = activity;
        this.adUnitId = adUnitId;
        this.placement = placement;
        this.title = title;
        this.subtitle = subtitle;
    }

    @Override
    public void onAdLoaded(Object o) {
        RewardedAd ad = (RewardedAd) o;
        Log.d(activity.logTag, "Reward Succes Loaded");

        // Saved on the activity so the null checks below and other code see the same ad.
        activity.rewardedAd = ad;
        // Progress is hidden before showing, so the ad is not covered by the dialog.
        ProgressUtil.hide();

        if (activity.rewardedAd != null) {
            // The reward listener gets the placement details to act on once the reward is earned.
            activity.rewardedAd.show(activity, new RewardShowListener(
                    activity,
                    adUnitId, placement,
                    title, subtitle
                ));
        }

        if (activity.rewardedAd != null) {
            // Set after show() has been called, not before it.
            activity.rewardedAd.setFullScreenCallback(new AdNotAvailableCallback());
        }
    }

    @Override
    public void onAdFailedToLoad(LoadAdError error) {
        Log.d(activity.logTag, "reward failed to load " + error);
        // Cleared so a stale ad from an earlier load is not reused.
        activity.rewardedAd = null;
        ProgressUtil.hide();
    }
}
