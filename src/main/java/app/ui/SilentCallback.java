/*
 * Ignores every item event; the shared static instance serves wherever a listener is required but
 * no reaction is wanted.
 */
package app.ui;

import events.ItemEvent;
import events.ItemListener;

/**
 * No log or action.
 *
 */
public final class SilentCallback implements ItemListener{

    public static final SilentCallback instance = new SilentCallback();

    @Override public final void onItemEvent(ItemEvent it) { }
}
