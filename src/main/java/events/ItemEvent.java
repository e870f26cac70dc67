package events;

import com.jalmelia.superfastproxy.model.MainCountry;

/**
 * A server picked from a list.
 */
public final class ItemEvent {
    /**
     * The server as bound in its row at the time of the tap.
     */
    public final MainCountry server;

    public ItemEvent(MainCountry server) {
        this.server = server;
    }
}
