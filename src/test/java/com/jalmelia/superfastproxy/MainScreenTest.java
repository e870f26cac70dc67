package com.jalmelia.superfastproxy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.jalmelia.superfastproxy.activity.MainActivity;
import com.jalmelia.superfastproxy.activity.MenuActivity;
import com.jalmelia.superfastproxy.activity.ServerActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowTrafficStats;
import org.robolectric.shadows.ShadowVpnService;

import java.time.Duration;

import de.blinkt.openvpn.core.OpenVPNService;
import de.blinkt.openvpn.core.VpnTunnel;
import host.Device;

/** The main screen: connect, retry, disconnect, traffic, ads, exit. */
public class MainScreenTest extends AppTest {
    private MainActivity readyToConnect() throws Exception {
        MainActivity activity = launchMain();
        // With firsttimeopenvpn still true, a tap opens the server list instead, as
        // firstTapOpensTheServerList shows. onResume is run again so the screen picks up the
        // changed preference.
        activity.putBooleanPref("firsttimeopenvpn", false);
        activity.onResume();
        return activity;
    }

    private static Intent tapConnect(MainActivity activity) {
        activity.binding.frameConnect.performClick();
        // Peeking does not consume the intent, so it is null only when no service was started at
        // all. Later peeks still see an earlier start unless clearStartedServices runs.
        return shadowOf(activity.getApplication()).peekNextStartedService();
    }

    private static void idleFor(long millis) {
        // Advances the main looper clock and runs the delayed tasks that fall due in that time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    @Test
    public void firstTapOpensTheServerList() throws Exception {
        MainActivity activity = launchMain();
        activity.binding.frameConnect.performClick();
        assertEquals(ServerActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void connectFillsTheConfigAndComesUp() throws Exception {
        MainActivity activity = readyToConnect();
        String config = tapConnect(activity).getStringExtra("config");
        // The stored template still holds the placeholder markers checked on the next assertion.
        // Connecting must replace them with the protocol preference and the stored ip 127.0.0.2.
        assertTrue(config.contains("\nproto udp\nremote 127.0.0.2 1194\n"));
        assertTrue(config.contains("verify-x509-name 127.0.0.2 name"));
        assertFalse(config.contains("spasse") || config.contains("xxx"));
        assertEquals(View.VISIBLE, activity.binding.ivConnectProgress.getVisibility());
        // Until the engine runs, the screen shows only the progress icon. The states it reports
        // then move the screen to Connected.
        assertTrue(Device.runStartedEngine(activity.getApplication()));
        assertEquals("Connected", activity.binding.tvStatus.getText().toString());
        assertEquals(View.VISIBLE, activity.binding.ivConnected.getVisibility());
        assertEquals(View.GONE, activity.binding.ivConnectProgress.getVisibility());
        assertTrue(activity.vpnRunning);
    }

    @Test
    public void connectWaitsForTheVpnPermission() throws Exception {
        MainActivity activity = readyToConnect();
        // A non-null prepare result means the user must grant consent, so the tap starts an
        // activity for result instead of the service.
        ShadowVpnService.setPrepareResult(new Intent("android.net.vpn.SETUP_VPN"));
        assertNull(tapConnect(activity));
        Intent consent = shadowOf(activity).getNextStartedActivityForResult().intent;
        // A cancelled consent leaves the screen not connected, and the next tap asks again without
        // starting anything.
        shadowOf(activity).receiveResult(consent, Activity.RESULT_CANCELED, null);
        assertEquals(View.VISIBLE, activity.binding.ivNotConnected.getVisibility());
        assertNull(tapConnect(activity));
        // The result is delivered for the consent intent from the first request. RESULT_OK then
        // starts the service.
        shadowOf(activity).receiveResult(consent, Activity.RESULT_OK, null);
        assertNotNull(shadowOf(activity.getApplication()).peekNextStartedService());
        assertTrue(activity.vpnRunning);
    }

    @Test
    public void builtInTemplateServesWithoutAStoredConfigAndNoServerStartsNothing() throws Exception {
        MainActivity activity = readyToConnect();
        activity.encryptedSharedPreferences.edit().remove("config").commit();
        activity.onResume();
        String config = tapConnect(activity).getStringExtra("config");
        // Without a stored config the screen falls back to a built-in one that carries its own
        // port 443 and a ca block.
        assertTrue(config.contains("\nremote 127.0.0.2 443\n") && config.contains("\n<ca>\n"));
        shadowOf(activity.getApplication()).clearStartedServices();
        activity.encryptedSharedPreferences.edit().remove("ip").commit();
        activity.onResume();
        // The first connect left vpnRunning true. Resetting it means the assertion below shows
        // that startVpn did not set it again while no ip was stored.
        activity.vpnRunning = false;
        activity.startVpn();
        assertNull(shadowOf(activity.getApplication()).peekNextStartedService());
        assertFalse(activity.vpnRunning);
    }

    @Test
    public void refusedCredentialsRetryWithTheSecondPair() throws Exception {
        MainActivity activity = readyToConnect();
        // An empty first password makes the engine refuse the first pair.
        activity.putStringPref("password1", "");
        activity.onResume();
        tapConnect(activity);
        Device.runStartedEngine(activity.getApplication());
        // The retry has already been issued by the time the engine run returns, so nothing remains
        // pending.
        assertFalse(activity.reconnectPending);
        assertEquals("Reconnecting…", activity.binding.tvStatus.getText().toString());
        // The retry carries the second stored password, as stored from the auth answer in
        // StartTest.
        assertEquals("k3Yp4ss-two", shadowOf(activity.getApplication()).peekNextStartedService().getStringExtra("password"));
        Device.runStartedEngine(activity.getApplication());
        assertEquals("Connected", activity.binding.tvStatus.getText().toString());
    }

    @Test
    public void refusedSecondPairEndsTheRetries() throws Exception {
        MainActivity activity = readyToConnect();
        activity.putStringPref("password1", "");
        activity.putStringPref("password2", "");
        activity.onResume();
        tapConnect(activity);
        Device.runStartedEngine(activity.getApplication());
        // The second refusal ends the engine run with no further service started, and the screen
        // falls back to Not connected.
        assertTrue(Device.runStartedEngine(activity.getApplication()));
        assertFalse(activity.reconnectPending);
        assertNull(shadowOf(activity.getApplication()).peekNextStartedService());
        assertEquals("Not connected", activity.binding.tvStatus.getText().toString());
    }

    @Test
    public void tapWhileConnectedShowsTheInterstitialAndDisconnects() throws Exception {
        MainActivity activity = readyToConnect();
        tapConnect(activity);
        Device.runStartedEngine(activity.getApplication());
        // The interstitial loads in the background after connecting, so the test waits for it
        // before tapping.
        until(() -> activity.interstitialAd != null);
        // The log is cleared so that exactly one InterstitialAd entry can be counted for this tap.
        ShadowLog.clear();
        activity.binding.frameConnect.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, ShadowLog.getLogsForTag("InterstitialAd").size());
        assertFalse(activity.vpnRunning);
        assertNull(VpnTunnel.instance);
        assertEquals("Not connected", activity.binding.tvStatus.getText().toString());
        assertEquals(View.VISIBLE, activity.binding.ivNotConnected.getVisibility());
        // After the disconnect a tap connects again directly.
        assertNotNull(tapConnect(activity));
    }

    @Test
    public void trafficRatesReachTheScreen() throws Exception {
        MainActivity activity = readyToConnect();
        ShadowTrafficStats.setTotalRxBytes(1000);
        // Both counters start at 1000, so only the growth after connecting counts toward the
        // rates.
        ShadowTrafficStats.setTotalTxBytes(1000);
        tapConnect(activity);
        Device.runStartedEngine(activity.getApplication());
        ShadowTrafficStats.setTotalRxBytes(1000 + 250000);
        ShadowTrafficStats.setTotalTxBytes(1000 + 12500);
        idleFor(1000);
        // Worked example: 250000 bytes in 1000 ms is 2,000,000 bits, shown as 2000/Kbps. The 12500
        // bytes sent give 100/Kbps.
        assertEquals("2000/Kbps", activity.binding.textDownload.getText().toString());
        assertEquals("100/Kbps", activity.binding.textUpload.getText().toString());
        // A state broadcast that carries only a duration puts the download text back to 00/Kbps.
        LocalBroadcastManager.getInstance(activity).sendBroadcast(new Intent("connectionState").putExtra("duration", "00:05"));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("00/Kbps", activity.binding.textDownload.getText().toString());
    }

    @Test
    public void closedScreenNoLongerHearsTheEngine() throws Exception {
        ActivityController<MainActivity> screen = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = screen.get();
        // Destroying the screen must unregister its receiver, so the later byteIn broadcast leaves
        // the text at its initial value.
        screen.destroy();
        LocalBroadcastManager.getInstance(activity).sendBroadcast(new Intent("connectionState").putExtra("byteIn", "7/Kbps"));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("00/Kbps", activity.binding.textDownload.getText().toString());
    }

    @Test
    public void launchWithoutNetworkStopsTheTunnel() throws Exception {
        MainActivity activity = readyToConnect();
        tapConnect(activity);
        Device.runStartedEngine(activity.getApplication());
        ConnectivityManager connectivity = activity.getSystemService(ConnectivityManager.class);
        // With no active network the engine reports NONETWORK within a second.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        idleFor(1000);
        assertEquals("NONETWORK", OpenVPNService.lastState);
        // A fresh launch that sees the NONETWORK state tears down the tunnel instance and its
        // thread and shows Not connected.
        MainActivity relaunched = launch(MainActivity.class);
        assertNull(VpnTunnel.instance);
        assertNull(VpnTunnel.thread);
        assertEquals("Not connected", relaunched.binding.tvStatus.getText().toString());
    }

    @Test
    public void nativeAdShowsItsFrameOnlyForAWellFormedUnit() throws Exception {
        MainActivity activity = launchMain();
        // With the unit from the backend, the native ad shows its frame.
        until(() -> activity.binding.frameAds.getVisibility() == View.VISIBLE);
        activity.putStringPref("admobNative", "ca-app-pub-123/456");
        MainActivity second = launch(MainActivity.class);
        // The condition is never true, so this runs the full 200 limit and gives the second screen
        // time to load its ads. The false result is ignored.
        Device.runUntil(() -> false, 200);
        // The stored unit fails the screen's format check, so the frame stays hidden while the
        // interstitial still loads.
        assertEquals(View.GONE, second.binding.frameAds.getVisibility());
        assertNotNull(second.interstitialAd);
    }

    @Test
    public void backTwiceLeaves() throws Exception {
        MainActivity activity = launchMain();
        activity.onBackPressed();
        // The first back only warns with a toast, and the second one finishes the screen.
        assertEquals("Press back again to leave the app.", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void menuAndServerRowOpenTheirScreens() throws Exception {
        MainActivity activity = launchMain();
        activity.binding.ivMenu.performClick();
        assertEquals(MenuActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        activity.binding.llSelectServer.performClick();
        assertEquals(ServerActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
