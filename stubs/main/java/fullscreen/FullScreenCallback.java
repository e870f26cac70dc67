/* Stand-in for the ad SDK (an ad service, not served): see README. */
package fullscreen;

public abstract class FullScreenCallback {
    public void onAdNotAvailable() {
    }
}
