/*
 * Drives the main start/stop button. A first-time user is sent to pick a server, a running VPN is
 * stopped after an interstitial attempt, and otherwise VPN permission is requested or the VPN is
 * started directly. It reads state from and calls methods on the held MainActivity, which owns the
 * VPN, the loaded ad and the stored preferences.
 */
package app.ui;

import android.content.Intent;
import android.net.VpnService;
import android.util.Log;
import android.view.View;

import com.jalmelia.superfastproxy.activity.MainActivity;
import com.jalmelia.superfastproxy.activity.ServerActivity;

/**
 * Listener dari button start atau stop.
 */
public final class MainVpnClickListener implements View.OnClickListener {

    public final MainActivity activity;

    public MainVpnClickListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void onClick(View view) {
        final MainActivity activity = this.activity;

        // The preference defaults to true, so until something stores false, every click opens the
        // server list instead of touching the VPN.
        if (activity.getBooleanPref("firsttimeopenvpn", true)) {
            activity.startActivity(new Intent(activity, ServerActivity.class));

        // VPN is running, user would like to disconnect current connection.
        } else if (activity.vpnRunning) {

            // The ad is shown only if it is already loaded; either way the VPN is stopped right
            // after, without waiting for the ad to close.
            if (activity.interstitialAd != null) {
                activity.interstitialAd.show(activity);
            } else {
                Log.d(activity.tag, "interstitial not ready yet.");
            }

            activity.stopVpn();
            Log.d(activity.logTag, "Setep 1 stop");

        } else {
            // Progress is shown before permission is asked for, so it stays visible while the
            // system consent dialog is open.
            activity.showProgressState();
            Log.d(activity.logTag, "Go to prepare");

            if (!activity.vpnRunning) {
                // VpnService.prepare returns an Intent only when user consent is still needed, and
                // null when this app is already prepared, so the VPN can start at once.
                final Intent intent = VpnService.prepare(activity);
                if (intent != null) {
                    // Show permission request; MainActivity starts the VPN once it is granted.
                    activity.startActivityForResult(intent, 1);
                    Log.d(activity.logTag, "Start VPN with intet");
                } else {
                    activity.startVpn();
                    Log.d(activity.logTag, "Start vpn no intent");
                }
                Log.d(activity.logTag, "Start VPN");
            } else {
                if (activity.stopVpn()) {
                    Log.d(activity.logTag, "Prepare stop");
                }
            }
        }
    }
}
