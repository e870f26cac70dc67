/* Stand-in for the ad SDK (an ad service, not served): see README. */
package adlistener;

public final class AdListenerHolder {
    /**
     * Listener for native ads; the stand-in hands it nothing.
     */
    public interface Listener {
    }
}
