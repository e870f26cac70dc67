/*
 * Opens the server list from the menu when the bound view is clicked, launching ServerActivity
 * with an explicit intent from the held MenuActivity, which stays open beneath it.
 */
package app.ui;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.jalmelia.superfastproxy.activity.MenuActivity;
import com.jalmelia.superfastproxy.activity.ServerActivity;

public final class MenuServerClickListener implements View.OnClickListener {

    public final MenuActivity activity;

    public MenuServerClickListener(MenuActivity activity) { this.activity = activity; }

    @Override
    public final void onClick(View view) {
        Activity activity = this.activity;
        activity.startActivity(new Intent(activity, ServerActivity.class));
    }

}
