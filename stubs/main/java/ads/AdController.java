/* Stand-in, part of the OpenVPN engine stand-in (de.blinkt.openvpn.core): see README. */
package ads;

import android.app.Service;

import de.blinkt.openvpn.core.OpenVPNService;
import de.blinkt.openvpn.core.OpenVPNThread;

/**
 * The handle of the running tunnel (instance) and its worker (adView).
 */
public final class AdController {
    public static AdController instance;
    public static OpenVPNThread adView;
    private final Service service;

    public AdController(Service service) {
        this.service = service;
    }

    /**
     * Ends the tunnel and reports DISCONNECTED.
     */
    public void stopAds() {
        if (instance == this) {
            instance = null;
        }
        OpenVPNService.report(service, "DISCONNECTED");
        service.stopSelf();
    }
}
