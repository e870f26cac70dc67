/*
 * Receives the result of an ads request and copies the five ad unit identifiers it carries into
 * the owning activity's encrypted preferences. loadInterstitialAd later reads the interstitial one
 * from there. A failure is only logged, so identifiers stored earlier stay in place.
 */
package app.ui;

import android.util.Log;

import api.ApiCall;
import api.ApiCallback;
import api.ApiResponse;

import com.jalmelia.superfastproxy.model.Ads;

import kotlin.jvm.internal.Intrinsics;

public final class AdsCallback implements ApiCallback<Ads> {
    public final BaseActivity activity;

    public AdsCallback(BaseActivity baseActivity) {
        this.activity = baseActivity;
    }

    @Override
    public void onFailure(ApiCall<Ads> call, Throwable t) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(t, "t");
        // Logs under the activity's tag; nothing is stored or cleared.
        Log.d(this.activity.tag, "Error get ads " + t);
    }

    @Override
    public void onResponse(ApiCall<Ads> call, ApiResponse<Ads> response) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(response, "response");
        Ads ads = response.body;
        // An empty successful response writes no preference.
        if (ads == null) {
            return;
        }
        // Each getter result goes through putStringPref, which rejects a null value, so a missing
        // field throws and stops the remaining writes.
        this.activity.putStringPref(BaseActivity.PREF_KEY_ADMOB_APP_ID, ads.getAdmob_app_id());
        this.activity.putStringPref(BaseActivity.PREF_KEY_ADMOB_BANNER, ads.getAdmob_banner());
        this.activity.putStringPref(BaseActivity.PREF_KEY_ADMOB_INTERSTITIAL, ads.getAdmob_interstitial());
        this.activity.putStringPref(BaseActivity.PREF_KEY_ADMOB_NATIVE, ads.getAdmob_native());
        this.activity.putStringPref(BaseActivity.PREF_KEY_ADMOB_REWARD_INTERSTITIAL, ads.getAdmob_reward_interstitial());
    }
}
