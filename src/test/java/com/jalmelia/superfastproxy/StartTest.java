/*
 * Checks what the first launch of the main screen fetches and stores, and the preferences it
 * relies on. The mainserver, auth and ads answers are stored through putStringPref in an encrypted
 * file. The main server is fetched only while the first-launch flag is set. The failure test calls
 * the three callbacks directly with empty answers to show that progress closes and the flag stays
 * set.
 */
package com.jalmelia.superfastproxy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;
import android.view.View;

import com.google.crypto.tink.integration.android.AndroidKeysetManager;
import com.jalmelia.superfastproxy.activity.MainActivity;
import com.jalmelia.superfastproxy.model.Ads;
import com.jalmelia.superfastproxy.model.Auth;
import com.jalmelia.superfastproxy.model.MainServer;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.nio.file.Files;
import java.nio.file.Path;

import api.ApiCall;
import api.ApiResponse;
import app.ui.AdsCallback;
import app.ui.AuthCallback;
import app.ui.MainServerCallback;
import host.Device;
import uikit.ProgressUtil;

/** The start: the first launch and what it rests on. */
public class StartTest extends AppTest {
    @Test
    public void encryptedPreferencesKeepNamesAndValuesSecretAndLast() throws Exception {
        MainActivity activity = launchMain();
        activity.putStringPref("favourite", "secret-value-42");
        activity.putBooleanPref("flagged", true);
        // A second screen reads the same values, so they are kept in the file and not only in the
        // first instance.
        MainActivity second = launch(MainActivity.class);
        assertEquals("secret-value-42", second.getStringPref("favourite", ""));
        assertTrue(second.getBooleanPref("flagged", false));
        // The raw XML must show neither the names nor the values in plain text, including the
        // username stored from the auth answer.
        String raw = Files.readString(Path.of(activity.getApplicationInfo().dataDir, "shared_prefs", "hgf_jdhs.xml"));
        assertFalse(raw.contains("favourite") || raw.contains("secret-value-42") || raw.contains("proxyuser1"));
        // The keyset in the same file must be wrapped by the master key from the AndroidKeyStore
        // provider.
        assertTrue(new AndroidKeysetManager.Builder()
                .withSharedPref(activity, "__androidx_security_crypto_encrypted_prefs_value_keyset__", "hgf_jdhs")
                .withMasterKeyUri("android-keystore://_androidx_security_master_key_").build().isUsingKeystore());
    }

    @Test
    public void firstLaunchStoresTheMainServerOnceAndShowsIt() throws Exception {
        MainActivity activity = launchMain();
        assertEquals("United States", activity.getStringPref("country", ""));
        assertEquals("New York", activity.getStringPref("city", ""));
        assertEquals("127.0.0.2", activity.getStringPref("ip", ""));
        assertEquals(backend.url + "flags/us.png", activity.getStringPref("flag", ""));
        assertEquals("United States", activity.binding.tvCountry.getText().toString());
        // The flag image is fetched from the stored URL, so the test waits for that request before
        // relaunching.
        until(() -> count("flags/us.png") > 0);
        launch(MainActivity.class);
        Device.runUntil(() -> false, 300);
        // The second launch must not fetch the main server again, since the first one already
        // cleared the first-launch flag.
        assertEquals(1, count("mainserver"));
    }

    @Test
    public void credentialsConfigAndAdUnitsAreStoredAndProgressHidden() throws Exception {
        MainActivity activity = launchMain();
        assertEquals("proxyuser2", activity.getStringPref("username2", ""));
        assertEquals("k3Yp4ss-two", activity.getStringPref("password2", ""));
        assertEquals("k3Yp4ss-one", activity.getStringPref("password1", ""));
        // The config is stored with its placeholder markers still in place. They are replaced only
        // at connect time, as MainScreenTest checks.
        assertTrue(activity.getStringPref("config", "").contains("remote xxxxxxx 1194spasse"));
        assertEquals("ca-app-pub-4815162342108000~1357924680", activity.getStringPref("admobAppId", ""));
        assertEquals("ca-app-pub-4815162342108000/1000000001", activity.getStringPref("admobBanner", ""));
        assertEquals("ca-app-pub-4815162342108000/1000000002", activity.getStringPref("admobInterstitial", ""));
        assertEquals("ca-app-pub-4815162342108000/1000000004", activity.getStringPref("admobRewardInterstitial", ""));
        until(() -> !ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void backendDownOrEmptyLeavesFirstLaunchPendingAndHidesProgress() throws Exception {
        backend.stop();
        MainActivity activity = launch(MainActivity.class);
        until(() -> !ShadowDialog.getLatestDialog().isShowing());
        // The condition is never true, so this just waits the full 300 for any late callbacks.
        Device.runUntil(() -> false, 300);
        // The dialog is shown again so each empty-answer callback must close it.
        ProgressUtil.showProgress("wait..");
        new MainServerCallback(activity).onResponse(new ApiCall<>("mainserver", MainServer.class), new ApiResponse<>(null));
        new AuthCallback(activity).onResponse(new ApiCall<>("auth", Auth.class), new ApiResponse<>(null));
        new AdsCallback(activity).onResponse(new ApiCall<>("ads", Ads.class), new ApiResponse<>(null));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // Empty answers store nothing, so the next launch still counts as a first launch.
        assertTrue(activity.getBooleanPref("firsttimeopen", true));
        assertEquals("", activity.getStringPref("username1", ""));
        assertFalse(activity.isFinishing());
    }

    @Test
    public void statusBarIsTransparentAndLight() throws Exception {
        MainActivity activity = launch(MainActivity.class);
        assertEquals(Color.TRANSPARENT, activity.getWindow().getStatusBarColor());
        // The light-status-bar bit asks for dark status icons on the transparent bar.
        assertTrue((activity.getWindow().getDecorView().getSystemUiVisibility() & View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR) != 0);
    }
}
