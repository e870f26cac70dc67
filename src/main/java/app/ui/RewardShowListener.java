/*
 * Carries a picked server's details from the ad load to the reward. onUserEarnedReward writes them
 * to the activity's preferences, clears "firsttimeopenvpn" and then hands the activity to
 * FinishActivityLambda.
 */
package app.ui;

import com.jalmelia.superfastproxy.activity.ServerActivity;

import reward.OnUserEarnedRewardListener;

/**
 * Once the reward is earned, stores the picked server (ip, country, flag, city) and closes the
 * server list.
 */
public final class RewardShowListener implements OnUserEarnedRewardListener {
    public final ServerActivity activity;
    public final String ip;
    public final String country;
    public final String flag;
    public final String city;

    public RewardShowListener(ServerActivity activity, String ip, String country, String flag, String city) {
        this.activity = activity;
        this.ip = ip;
        this.country = country;
        this.flag = flag;
        this.city = city;
    }

    @Override
    public void onUserEarnedReward() {
        // All the writes come before FinishActivityLambda runs, so they are stored by the time the
        // screen is closed.
        activity.putStringPref(BaseActivity.PREF_KEY_IP, ip);
        activity.putStringPref(BaseActivity.PREF_KEY_COUNTRY, country);
        activity.putStringPref(BaseActivity.PREF_KEY_FLAG, flag);
        activity.putStringPref(BaseActivity.PREF_KEY_CITY, city);
        activity.putBooleanPref("firsttimeopenvpn", false);
        new FinishActivityLambda(activity).invoke();
    }
}
