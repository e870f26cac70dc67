/*
 * Keeps static references to the running application and to the activity most recently created or
 * resumed. Its own lifecycle callbacks, registered in onCreate, keep these up to date. The uikit
 * helpers read these fields, so they hold nothing before onCreate.
 */
package com.jalmelia.superfastproxy;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/**
 * The application: keeps the screen on top, which the uikit helpers show their toasts and
 * dialogs on.
 */
public final class App extends Application implements Application.ActivityLifecycleCallbacks {
    public static App instance;
    public static Activity top;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        registerActivityLifecycleCallbacks(this);
    }

    @Override public void onActivityCreated(Activity activity, Bundle bundle) { top = activity; }

    @Override public void onActivityResumed(Activity activity) { top = activity; }

    @Override public void onActivityDestroyed(Activity activity) {
        // Clears top only when the destroyed activity is still top, so destroying a screen behind
        // another keeps the one shown.
        if (top == activity) {
            top = null;
        }
    }

    @Override public void onActivityStarted(Activity activity) { }

    @Override public void onActivityPaused(Activity activity) { }

    @Override public void onActivityStopped(Activity activity) { }

    @Override public void onActivitySaveInstanceState(Activity activity, Bundle bundle) { }
}
