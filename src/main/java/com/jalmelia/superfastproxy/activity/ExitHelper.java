package com.jalmelia.superfastproxy.activity;

import uikit.ProgressUtil;
import uikit.ToastUtil;

/**
 * Clears what the uikit helpers still show before the app leaves.
 */
public final class ExitHelper {
    /**
     * Both steps do nothing when nothing is showing, so this can be called at any time.
     */
    public static void clear() {
        ProgressUtil.hide();
        ToastUtil.cancel();
    }
}
