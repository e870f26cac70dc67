/*
 * Handles the authentication response by storing two username and password pairs and a config
 * string in the activity's encrypted preferences. The progress indicator shown through
 * ProgressUtil is hidden on failure, on an empty body and after the writes.
 */
package app.ui;

import android.util.Log;

import api.ApiCall;
import api.ApiCallback;
import api.ApiResponse;
import uikit.ProgressUtil;

import com.jalmelia.superfastproxy.model.Auth;

import kotlin.jvm.internal.Intrinsics;

public final class AuthCallback implements ApiCallback<Auth> {
    public final BaseActivity activity;

    public AuthCallback(BaseActivity baseActivity) {
        this.activity = baseActivity;
    }

    @Override
    public void onFailure(ApiCall<Auth> call, Throwable t) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(t, "t");
        // Only logs the error; credentials stored earlier are left unchanged.
        Log.d(this.activity.tag, String.valueOf(t));
        ProgressUtil.hide();
    }

    @Override
    public void onResponse(ApiCall<Auth> call, ApiResponse<Auth> response) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(response, "response");
        Auth auth = response.body;
        // A null body stores no partial credentials.
        if (auth == null) {
            ProgressUtil.hide();
            return;
        }
        // The five writes run in order; a null field makes putStringPref throw before the later
        // keys are written and before ProgressUtil.hide runs.
        this.activity.putStringPref(BaseActivity.PREF_KEY_USERNAME1, auth.getUsername1());
        this.activity.putStringPref(BaseActivity.PREF_KEY_PASSWORD1, auth.getPassword1());
        this.activity.putStringPref(BaseActivity.PREF_KEY_USERNAME2, auth.getUsername2());
        this.activity.putStringPref(BaseActivity.PREF_KEY_PASSWORD2, auth.getPassword2());
        this.activity.putStringPref(BaseActivity.PREF_KEY_CONFIG, auth.getConfig());
        ProgressUtil.hide();
    }
}
