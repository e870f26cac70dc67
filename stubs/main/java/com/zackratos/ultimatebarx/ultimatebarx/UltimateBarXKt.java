/* Stand-in for the UltimateBarX status bar library (not served): see README. */
package com.zackratos.ultimatebarx.ultimatebarx;

import android.app.Activity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.zackratos.ultimatebarx.ultimatebarx.bean.BarConfig;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class UltimateBarXKt {
    /**
     * Styles the status bar alone from the config that block fills.
     */
    public static void statusBarOnly(Activity activity, Function1<? super BarConfig, Unit> block) {
        BarConfig config = new BarConfig();
        block.invoke(config);
        Window window = activity.getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(config.color);
        View decor = window.getDecorView();
        int flags = decor.getSystemUiVisibility() & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        decor.setSystemUiVisibility(config.light ? flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR : flags);
    }
}
