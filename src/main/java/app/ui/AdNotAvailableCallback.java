/*
 * Shows a toast asking the user to try again later when a full-screen ad reports that it is not
 * available.
 */
package app.ui;

import fullscreen.FullScreenCallback;
import uikit.ToastUtil;

public final class AdNotAvailableCallback extends FullScreenCallback {
    @Override public void onAdNotAvailable() {
        ToastUtil.show("ads not available, try again later");
    }
}
