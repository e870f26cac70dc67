package app.ui;

import ads.AdCallbacks;

/**
 * Do nothing.
 */
public final class NoOpCallback extends AdCallbacks.Callback {
    /**
     * Ignores the event so callers can pass a callback that has no effect.
     */
    @Override public final void onEvent() {
        // do nothing
    }
}
