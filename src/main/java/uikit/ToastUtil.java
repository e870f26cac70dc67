/*
 * Shows short toasts on the application context, so no screen is needed, and keeps the latest one
 * so that cancel can withdraw it.
 */
package uikit;

import android.widget.Toast;

import com.jalmelia.superfastproxy.App;

/**
 * Short toasts from anywhere in the app.
 */
public final class ToastUtil {
    private static Toast last;

    public static void show(String message) {
        last = Toast.makeText(App.instance, message, Toast.LENGTH_SHORT);
        last.show();
    }

    public static void cancel() {
        if (last != null) {
            last.cancel();
            last = null;
        }
    }
}
