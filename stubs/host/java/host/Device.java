/*
 * Stand-in for the device that hosts the app under Robolectric: it installs the keystore, starts
 * the backend, runs the main looper while the app's requests go out, and runs a started service
 * as the system would. See README.
 */
package host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import org.robolectric.Robolectric;

import java.io.IOException;
import java.util.function.BooleanSupplier;

import app.ui.BaseActivity;
import de.blinkt.openvpn.core.OpenVPNService;

public final class Device {
    /** Installs the keystore and starts the backend on port (0: a free one) for the app. */
    public static BackendServer boot(int port) throws IOException {
        AndroidKeyStoreProvider.install();
        BackendServer backend = BackendServer.start(port);
        System.setProperty("api.base.url", backend.url);
        return backend;
    }

    /** Runs the main looper until done holds, or for at most millis; tells whether it held. */
    public static boolean runUntil(BooleanSupplier done, long millis) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) {
                return true;
            }
            if (System.currentTimeMillis() > end) {
                return false;
            }
            Thread.sleep(20);
        }
    }

    /** Whether the requests that the main screen's first launch sends have been answered. */
    public static boolean firstLaunchAnswered(BaseActivity activity) {
        return !activity.getBooleanPref("firsttimeopen", true)
                && !activity.getStringPref("username1", "").isEmpty()
                && !activity.getStringPref("admobNative", "").isEmpty();
    }

    /** Runs the VPN engine from the intent the app last started it with; false when none was. */
    public static boolean runStartedEngine(Application app) {
        Intent intent = shadowOf(app).getNextStartedService();
        if (intent == null) {
            return false;
        }
        Robolectric.buildService(OpenVPNService.class, intent).create().startCommand(0, 1);
        shadowOf(Looper.getMainLooper()).idle();
        return true;
    }
}
