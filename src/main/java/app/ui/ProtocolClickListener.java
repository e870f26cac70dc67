/*
 * Opens a single-choice dialog of transport protocols from the menu and hands the user's pick to
 * ProtocolSelectListener.
 */
package app.ui;

import android.view.View;

import com.jalmelia.superfastproxy.activity.MenuActivity;
import uikit.SingleChoiceDialog;

public final class ProtocolClickListener implements View.OnClickListener {

    public final MenuActivity activity;

    public ProtocolClickListener(MenuActivity activity) { this.activity = activity; }

    @Override
    public final void onClick(View view) {
        MenuActivity activity = this.activity;

        // The order matters: indices 0, 1 and 2 are the values ProtocolSelectListener switches on.
        String[] data = new String[]{"Auto","UDP","TCP"};
        SingleChoiceDialog dialog = new SingleChoiceDialog(data);
        dialog.show();
        dialog.listener = new ProtocolSelectListener(activity);
    }

}
