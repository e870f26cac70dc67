/*
 * Handles the privacy screen's back control by calling the activity's onBackPressed directly, not
 * through the OnBackPressedDispatcher that the menu and server listeners use.
 */
package app.ui;

import android.view.View;

import com.jalmelia.superfastproxy.activity.PrivacyPolicyActivity;

public final class PrivacyBackClickListener implements View.OnClickListener {

    public final PrivacyPolicyActivity activity;

    public PrivacyBackClickListener(PrivacyPolicyActivity activity) { this.activity = activity; }

    @Override public final void onClick(View view) {
        PrivacyPolicyActivity activity = this.activity;
        activity.onBackPressed();
    }

}
