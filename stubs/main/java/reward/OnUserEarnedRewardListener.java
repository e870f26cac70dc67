/* Stand-in for the ad SDK (an ad service, not served): see README. */
package reward;

public interface OnUserEarnedRewardListener {
    void onUserEarnedReward();
}
