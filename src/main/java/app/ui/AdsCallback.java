package app.ui;

import android.util.Log;

import com.jalmelia.superfastproxy.model.Ads;

/**
 * Network callback that stores the ad unit identifiers from the server in preferences.
 */
public final class AdsCallback implements e9.d_2<Ads> {
    public final BaseActivity activity;

    public AdsCallback(BaseActivity baseActivity) {
        this.activity = baseActivity;
    }

    @Override
    public void a(e9.b_2<Ads> call, Throwable th) {
        t2.a_2.k(call, "call");
        t2.a_2.k(th, "t");
        Log.d(this.activity.tag, "Error get ads " + th);
    }

    @Override
    public void b(e9.b_2<Ads> call, e9.w_2<Ads> response) {
        t2.a_2.k(call, "call");
        t2.a_2.k(response, "response");
        Object body = response.b;
        // The body must be non-null, so an empty successful response fails here before any
        // preference is written.
        t2.a_2.i(body);
        Ads ads = (Ads) body;
        this.activity.putStringPref(BaseActivity.PREF_KEY_ADMOB_APP_ID, ads.getAdmob_app_id());
        this.activity.putStringPref(BaseActivity.PREF_KEY_ADMOB_BANNER, ads.getAdmob_banner());
        this.activity.putStringPref(BaseActivity.PREF_KEY_ADMOB_INTERSTITIAL, ads.getAdmob_interstitial());
        this.activity.putStringPref(BaseActivity.PREF_KEY_ADMOB_NATIVE, ads.getAdmob_native());
        this.activity.putStringPref(BaseActivity.PREF_KEY_ADMOB_REWARD_INTERSTITIAL, ads.getAdmob_reward_interstitial());
    }
}
