/*
 * Stores the default server's country, city, IP and flag from the first-launch response in the
 * activity's encrypted preferences. It then marks first launch done and calls onResume so the
 * screen can show the new values. Failures are only logged.
 */
package app.ui;

import android.util.Log;

import api.ApiCall;
import api.ApiCallback;
import api.ApiResponse;

import com.jalmelia.superfastproxy.model.MainServer;

import kotlin.jvm.internal.Intrinsics;

public final class MainServerCallback implements ApiCallback<MainServer> {
    public final BaseActivity activity;

    public MainServerCallback(BaseActivity baseActivity) {
        this.activity = baseActivity;
    }

    @Override
    public void onFailure(ApiCall<MainServer> call, Throwable t) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(t, "t");
        Log.d(this.activity.tag, String.valueOf(t));
    }

    @Override
    public void onResponse(ApiCall<MainServer> call, ApiResponse<MainServer> response) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(response, "response");
        MainServer mainServer = response.body;
        // A null body writes no preference, so the first-run flag stays set and the fetch is
        // retried on the next launch.
        if (mainServer == null) {
            return;
        }
        // The four values are written before the flag; a null field makes putStringPref throw
        // before FIRST_TIME_OPEN becomes false, so the fetch repeats on the next launch.
        this.activity.putStringPref(BaseActivity.PREF_KEY_COUNTRY, mainServer.getDefaultCountry());
        this.activity.putStringPref(BaseActivity.PREF_KEY_CITY, mainServer.getDefaultCity());
        this.activity.putStringPref(BaseActivity.PREF_KEY_IP, mainServer.getDefaultip());
        this.activity.putStringPref(BaseActivity.PREF_KEY_FLAG, mainServer.getDefaultflag());
        this.activity.putBooleanPref(BaseActivity.PREF_KEY_FIRST_TIME_OPEN, false);
        this.activity.onResume();
    }
}
