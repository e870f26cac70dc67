/* Stand-in, part of the OpenVPN engine stand-in (de.blinkt.openvpn.core): see README. */
package de.blinkt.openvpn.core;

import android.app.Service;

/**
 * The handle of the running tunnel (instance) and its worker (thread).
 */
public final class VpnTunnel {
    public static VpnTunnel instance;
    public static OpenVPNThread thread;
    private final Service service;

    public VpnTunnel(Service service) {
        this.service = service;
    }

    /**
     * Ends the tunnel and reports DISCONNECTED.
     */
    public void stop() {
        if (instance == this) {
            instance = null;
        }
        OpenVPNService.report(service, "DISCONNECTED");
        service.stopSelf();
    }
}
