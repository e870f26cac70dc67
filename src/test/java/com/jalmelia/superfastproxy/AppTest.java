/*
 * Base of the Robolectric screen tests: each test runs against a backend that Device.boot starts
 * in boot and stopBackend stops. Subclasses launch screens with launch or launchMain, wait with
 * until and check the backend's recorded request paths with count.
 */
package com.jalmelia.superfastproxy;

import static org.junit.Assert.assertTrue;

import android.app.Activity;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.jalmelia.superfastproxy.activity.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowVpnService;

import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

import de.blinkt.openvpn.core.OpenVPNService;
import de.blinkt.openvpn.core.VpnTunnel;
import host.BackendServer;
import host.Device;

/**
 * Boots the device stand-ins for each test. Statics that outlive a test in the same sandbox (the
 * engine's state, the broadcast manager with the receivers of earlier screens, the VPN permission)
 * start over.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    protected BackendServer backend;

    @Before
    public void boot() throws Exception {
        OpenVPNService.lastState = "NOPROCESS";
        VpnTunnel.instance = null;
        VpnTunnel.thread = null;
        // Clearing the private singleton field makes the next LocalBroadcastManager.getInstance
        // build a fresh manager.
        Field broadcasts = LocalBroadcastManager.class.getDeclaredField("mInstance");
        broadcasts.setAccessible(true);
        broadcasts.set(null, null);
        // A null prepare result means consent is already given. Tests that need the consent screen
        // set an intent themselves.
        ShadowVpnService.setPrepareResult(null);
        backend = Device.boot(0);
    }

    @After
    public void stopBackend() {
        backend.stop();
    }

    /**
     * setup runs create, start and resume, so the returned activity is already showing.
     */
    protected static <T extends Activity> T launch(Class<T> type) {
        return Robolectric.buildActivity(type).setup().get();
    }

    protected static MainActivity launchMain() throws InterruptedException {
        MainActivity activity = launch(MainActivity.class);
        // Waits until the first-launch requests are answered, so tests start from stored server
        // and credentials.
        until(() -> Device.firstLaunchAnswered(activity));
        return activity;
    }

    protected static void until(BooleanSupplier done) throws InterruptedException {
        // Fails the test if the condition is still false when Device.runUntil gives up at its
        // 10000 limit.
        assertTrue(Device.runUntil(done, 10000));
    }

    protected long count(String path) {
        // Counts only exact path matches. For example, StartTest expects count("mainserver") to be
        // 1 after two launches.
        return backend.requests.stream().filter(path::equals).count();
    }
}
