/*
 * Receives a server picked from a list, wrapped in an ItemEvent.
 */
package events;

public interface ItemListener {
    void onItemEvent(ItemEvent event);
}
