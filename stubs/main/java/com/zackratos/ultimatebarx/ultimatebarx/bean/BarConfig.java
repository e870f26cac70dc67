/* Stand-in for the UltimateBarX status bar library (not served): see README. */
package com.zackratos.ultimatebarx.ultimatebarx.bean;

import android.graphics.Color;

public final class BarConfig {
    public int color = Color.BLACK;
    public boolean light;

    public BarConfig transparent() {
        color = Color.TRANSPARENT;
        return this;
    }

    public BarConfig setLight(boolean light) {
        this.light = light;
        return this;
    }
}
