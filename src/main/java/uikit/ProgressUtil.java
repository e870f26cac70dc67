package uikit;

import android.app.ProgressDialog;

import com.jalmelia.superfastproxy.App;

/**
 * One progress dialog at a time, shown on the screen on top.
 */
public final class ProgressUtil {
    private static ProgressDialog dialog;

    public static void showProgress(String message) {
        // Hides any earlier dialog first, so at most one exists.
        hide();
        if (App.top != null) {
            // No dialog is shown when no screen is on top; the user cannot cancel it, and it shows
            // no percentage.
            dialog = ProgressDialog.show(App.top, null, message, true, false);
        }
    }

    public static void hide() {
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
    }
}
