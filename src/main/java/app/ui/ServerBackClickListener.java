/*
 * Makes the server screen's back control behave like a system back press on the held
 * ServerActivity.
 */
package app.ui;

import android.view.View;

import androidx.activity.ComponentActivity;

import com.jalmelia.superfastproxy.activity.ServerActivity;

public final class ServerBackClickListener implements View.OnClickListener {

    public final ServerActivity activity;

    public ServerBackClickListener(ServerActivity activity) { this.activity = activity; }

    @Override
    public final void onClick(View view) {
        // Going through the dispatcher lets any registered OnBackPressedCallback handle the press
        // before the activity's default back action.
        ComponentActivity activity = this.activity;
        // Same as pressing the back button
        activity.getOnBackPressedDispatcher().onBackPressed();
    }

}
