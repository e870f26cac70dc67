/* Stand-in for the ad SDK (an ad service, not served): see README. */
package ads;

public final class AdCallbacks {
    public abstract static class Callback {
        public abstract void onEvent();
    }
}
