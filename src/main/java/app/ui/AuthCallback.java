package app.ui;

import android.util.Log;

import com.jalmelia.superfastproxy.model.Auth;

/**
 * Stores two credential pairs and a config string from the server. The same follow-up call runs on
 * both success and failure.
 */
public final class AuthCallback implements e9.d_2<Auth> {
    public final BaseActivity activity;

    public AuthCallback(BaseActivity baseActivity) {
        this.activity = baseActivity;
    }

    @Override
    public void a(e9.b_2<Auth> call, Throwable th) {
        t2.a_2.k(call, "call");
        t2.a_2.k(th, "t");
        Log.d(this.activity.tag, String.valueOf(th));
        o7.v_2.u();
    }

    @Override
    public void b(e9.b_2<Auth> call, e9.w_2<Auth> response) {
        t2.a_2.k(call, "call");
        t2.a_2.k(response, "response");
        Object body = response.b;
        // A null body throws here, so no partial credentials are stored.
        t2.a_2.i(body);
        Auth auth = (Auth) body;
        this.activity.putStringPref(BaseActivity.PREF_KEY_USERNAME1, auth.getUsername1());
        this.activity.putStringPref(BaseActivity.PREF_KEY_PASSWORD1, auth.getPassword1());
        this.activity.putStringPref(BaseActivity.PREF_KEY_USERNAME2, auth.getUsername2());
        this.activity.putStringPref(BaseActivity.PREF_KEY_PASSWORD2, auth.getPassword2());
        this.activity.putStringPref(BaseActivity.PREF_KEY_CONFIG, auth.getConfig());
        o7.v_2.u();
    }
}
