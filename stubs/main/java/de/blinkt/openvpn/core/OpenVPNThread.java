/* Stand-in for the OpenVPN engine (a device and its VPN server, not served): see README. */
package de.blinkt.openvpn.core;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.TrafficStats;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.format.DateUtils;

import java.util.Locale;

/**
 * The worker of a running tunnel: each second it reports the duration and the traffic rates,
 * or NONETWORK while the device has no network (CONNECTED again when it returns).
 */
public final class OpenVPNThread implements Runnable {
    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private long startedAt, rx, tx;

    OpenVPNThread(Context context) {
        this.context = context;
    }

    void start() {
        startedAt = SystemClock.elapsedRealtime();
        rx = TrafficStats.getTotalRxBytes();
        tx = TrafficStats.getTotalTxBytes();
        // Ticks on the main looper; the OpenVPN engine's thread runs the openvpn process instead.
        handler.postDelayed(this, 1000);
    }

    @Override
    public void run() {
        if (context.getSystemService(ConnectivityManager.class).getActiveNetworkInfo() == null) {
            if (!"NONETWORK".equals(OpenVPNService.lastState)) {
                OpenVPNService.report(context, "NONETWORK");
            }
        } else if ("NONETWORK".equals(OpenVPNService.lastState)) {
            OpenVPNService.report(context, "CONNECTED");
        } else {
            long newRx = TrafficStats.getTotalRxBytes(), newTx = TrafficStats.getTotalTxBytes();
            OpenVPNService.broadcast(context, new Intent()
                    .putExtra("duration", DateUtils.formatElapsedTime((SystemClock.elapsedRealtime() - startedAt) / 1000))
                    .putExtra("byteIn", kbps(newRx - rx))
                    .putExtra("byteOut", kbps(newTx - tx)));
            rx = newRx;
            tx = newTx;
        }
        handler.postDelayed(this, 1000);
    }

    private static String kbps(long bytesPerSecond) {
        return String.format(Locale.US, "%02d/Kbps", bytesPerSecond * 8 / 1000);
    }

    /**
     * Ends this worker.
     */
    public void destroy() {
        handler.removeCallbacks(this);
        if (VpnTunnel.thread == this) {
            VpnTunnel.thread = null;
        }
    }

    /**
     * With stop, ends the running tunnel and its worker, if there are any.
     */
    public void stop(boolean stop) {
        if (stop) {
            if (VpnTunnel.instance != null) {
                VpnTunnel.instance.stop();
            }
            if (VpnTunnel.thread != null) {
                VpnTunnel.thread.destroy();
            }
        }
    }
}
