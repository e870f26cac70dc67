/* Stand-in for the OpenVPN engine (a device and its VPN server, not served): see README. */
package de.blinkt.openvpn.core;

import android.content.Context;
import android.content.Intent;
import android.net.VpnService;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

/**
 * Brings a tunnel up from the intent that vpn.VpnLauncher sends: WAIT, AUTH, then CONNECTED
 * when the server side accepts the credentials, or AUTH_FAILED and DISCONNECTED when it
 * refuses them (an empty user name or password). Each state is kept in lastState and
 * broadcast with the action "connectionState".
 */
public class OpenVPNService extends VpnService {
    public static String lastState = "NOPROCESS";
    public final OpenVPNThread vpnThread = new OpenVPNThread(this);

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        report(this, "WAIT");
        report(this, "AUTH");
        String username = intent.getStringExtra("username");
        String password = intent.getStringExtra("password");
        if (username == null || username.isEmpty() || password == null || password.isEmpty()) {
            report(this, "AUTH_FAILED");
            report(this, "DISCONNECTED");
            stopSelf();
            return START_NOT_STICKY;
        }
        // Nothing is tunnelled here: no interface is established and no server contacted, unlike
        // the OpenVPN engine.
        VpnTunnel.instance = new VpnTunnel(this);
        VpnTunnel.thread = vpnThread;
        report(this, "CONNECTED");
        vpnThread.start();
        return START_STICKY;
    }

    public static void report(Context context, String state) {
        lastState = state;
        broadcast(context, new Intent().putExtra("state", state));
    }

    static void broadcast(Context context, Intent intent) {
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent.setAction("connectionState"));
    }
}
