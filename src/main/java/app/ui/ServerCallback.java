package app.ui;

import android.util.Log;

import com.jalmelia.superfastproxy.model.MainServer;

/**
 * Saves the default server location and clears the first-run flag, so this fetch is not repeated
 * on later launches.
 */
public final class ServerCallback implements e9.d_2<MainServer> {
    public final BaseActivity activity;

    public ServerCallback(BaseActivity baseActivity) {
        this.activity = baseActivity;
    }

    @Override
    public void a(e9.b_2<MainServer> call, Throwable th) {
        t2.a_2.k(call, "call");
        t2.a_2.k(th, "t");
        Log.d(this.activity.tag, String.valueOf(th));
    }

    @Override
    public void b(e9.b_2<MainServer> call, e9.w_2<MainServer> response) {
        t2.a_2.k(call, "call");
        t2.a_2.k(response, "response");
        Object body = response.b;
        // A null body throws before any preference is written, so the first-run flag stays set and
        // the fetch is retried on the next launch.
        t2.a_2.i(body);
        MainServer mainServer = (MainServer) body;
        this.activity.putStringPref(BaseActivity.PREF_KEY_COUNTRY, mainServer.getDefaultCountry());
        this.activity.putStringPref(BaseActivity.PREF_KEY_CITY, mainServer.getDefaultCity());
        this.activity.putStringPref(BaseActivity.PREF_KEY_IP, mainServer.getDefaultip());
        this.activity.putStringPref(BaseActivity.PREF_KEY_FLAG, mainServer.getDefaultflag());
        this.activity.putBooleanPref(BaseActivity.PREF_KEY_FIRST_TIME_OPEN, false);
        // Calls onResume directly so the screen picks up the newly stored server.
        this.activity.onResume();
    }
}
