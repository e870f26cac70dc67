package app.ui;

import com.jalmelia.superfastproxy.activity.ServerActivity;

import reward.OnUserEarnedRewardListener;

/**
 * Once the reward is earned, stores the picked server (ip, country, flag, city) and closes the
 * server list.
 */
public final class RewardShowListener implements OnUserEarnedRewardListener {
    public final ServerActivity activity;
    public final String adUnitId;
    public final String placement;
    public final String title;
    public final String subtitle;

    public RewardShowListener(ServerActivity activity, String adUnitId, String placement, String title, String subtitle) {
        this.activity = activity;
        this.adUnitId = adUnitId;
        this.placement = placement;
        this.title = title;
        this.subtitle = subtitle;
    }

    @Override
    public void onUserEarnedReward() {
        activity.putStringPref(BaseActivity.PREF_KEY_IP, adUnitId);
        activity.putStringPref(BaseActivity.PREF_KEY_COUNTRY, placement);
        activity.putStringPref(BaseActivity.PREF_KEY_FLAG, title);
        activity.putStringPref(BaseActivity.PREF_KEY_CITY, subtitle);
        activity.putBooleanPref("firsttimeopenvpn", false);
        new FinishActivityLambda(activity).invoke();
    }
}
