package uikit;

import android.app.AlertDialog;

import com.jalmelia.superfastproxy.App;

import uicallback.OnItemSelectedListener;

/**
 * A list of choices on the screen on top; a pick goes to listener.
 */
public final class SingleChoiceDialog {
    public final String[] items;
    /**
     * Read at tap time, so it may be set after show; with none set, a pick only closes the dialog.
     */
    public OnItemSelectedListener listener;

    public SingleChoiceDialog(String[] items) {
        this.items = items;
    }

    public void show() {
        new AlertDialog.Builder(App.top).setItems(items, (dialog, index) -> {
            if (listener != null) {
                listener.onItemSelected(this, items[index], index);
            }
        }).show();
    }
}
