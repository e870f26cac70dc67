/*
 * Makes the menu screen's back control behave like a system back press on the held MenuActivity.
 */
package app.ui;

import android.view.View;

import androidx.activity.ComponentActivity;

import com.jalmelia.superfastproxy.activity.MenuActivity;

public final class MenuBackClickListener implements View.OnClickListener {

    public final MenuActivity activity;

    public MenuBackClickListener(MenuActivity activity) { this.activity = activity; }

    @Override public final void onClick(View view) {
        // Going through the dispatcher lets any registered OnBackPressedCallback handle the press
        // before the activity's default back action.
        ComponentActivity activity = this.activity;

        // Same as pressing the back button
        activity.getOnBackPressedDispatcher().onBackPressed();
    }

}
