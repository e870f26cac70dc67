/*
 * Opens the menu screen when a view in MainActivity is clicked, starting MenuActivity with an
 * explicit intent built from the held activity.
 */
package app.ui;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.jalmelia.superfastproxy.activity.MainActivity;
import com.jalmelia.superfastproxy.activity.MenuActivity;

/**
 * Menampilkan menu dari main activity.
 */
public final class MainMenuClickListener implements View.OnClickListener {

    public final MainActivity activity;

    public MainMenuClickListener(MainActivity mainActivity) { this.activity = mainActivity; }

    @Override
    public final void onClick(View view) {
        // The activity is widened to Activity only to build the intent, and the main screen stays
        // under the menu because nothing finishes it.
        Activity activity = this.activity;

        activity.startActivity(new Intent(activity, MenuActivity.class));

    }
}
