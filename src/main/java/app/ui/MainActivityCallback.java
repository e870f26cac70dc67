/*
 * Holds the MainActivity for an AdListenerHolder listener; it overrides nothing, so it adds no
 * behavior of its own.
 */
package app.ui;

import com.jalmelia.superfastproxy.activity.MainActivity;
import adlistener.AdListenerHolder;

/**
 * Callback pada MainActivity
 *
 */
public final class MainActivityCallback implements AdListenerHolder.Listener {

    public final MainActivity activity;

    public MainActivityCallback(MainActivity activity) { this.activity = activity; }

}
