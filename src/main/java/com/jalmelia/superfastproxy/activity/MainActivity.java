/*
 * Drives the main VPN screen: it hands the server, menu and connect buttons to listener objects,
 * loads ads, and turns connection states into icon, status text and colour changes. States come
 * from OpenVPNService.lastState when the activity is created, and later from the local broadcast
 * "connectionState"; both paths go through onStateChanged. onResume reloads the server,
 * credentials and config template from preferences each time, and startVpn fills that template and
 * passes it to VpnLauncher. An AUTH_FAILED state swaps in the second credential pair, and the
 * DISCONNECTED state that follows starts the tunnel once more with it.
 */
package com.jalmelia.superfastproxy.activity;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Bundle;
import android.os.RemoteException;
import android.util.Log;
import android.view.View;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.bumptech.glide.Glide;
import com.jalmelia.superfastproxy.R;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;

import de.blinkt.openvpn.core.OpenVPNService;
import de.blinkt.openvpn.core.VpnTunnel;

import java.io.IOException;
import java.util.Collections;

import uikit.ProgressUtil;
import uikit.ToastUtil;

import app.ui.MainActivityCallback;
import app.ui.MainMenuClickListener;
import app.ui.MainVpnClickListener;
import app.ui.ServerButtonListener;
import app.ui.BaseActivity;
import app.ui.AdsCallback;
import app.ui.AuthCallback;

import databinding.ActivityMainBinding;
import api.ApiClient;
import vpn.VpnLauncher;

public final class MainActivity extends BaseActivity {
    /**
     * Set only by the AUTH_FAILED branch of onStateChanged. It is cleared by CONNECTED, or by the
     * DISCONNECTED branch when that branch acts on it, so each refused login leads to at most one
     * automatic start.
     */
    public boolean reconnectPending;
    public ActivityMainBinding binding;
    public NativeAd nativeAd;

    /**
     * Set to true by startVpn only when VpnLauncher.start returns without throwing, and set to
     * false by stopVpn.
     */
    public boolean vpnRunning = false;
    /**
     * Filled from preferences in onResume and read by startVpn. The AUTH_FAILED branch overwrites
     * username and password in place, so they hold whichever pair the next start will use.
     */
    public String serverIp, password, username, flagUrl, country, vpnConfig, logTag = "MainActivity";
    /**
     * Its vpnThread is stopped in onCreate when the last reported state was NONETWORK.
     */
    public final OpenVPNService vpnService = new OpenVPNService();

    /**
     * Returns false if stopping the tunnel throws, as when none is running, in which case
     * vpnRunning keeps its old value.
     */
    public boolean stopVpn() {
        try {
            VpnTunnel.instance.stop();
            VpnTunnel.thread.destroy();
            vpnRunning = false;
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Starts at 0, so the first back press always shows the toast.
     */
    public long backPressTime;

    @Override
    public void onBackPressed() {
        // Example: a press at 10,000 ms stores 10,000. A second press at 11,500 ms passes because
        // 12,000 > 11,500, and the app finishes. A second press at 12,500 ms only shows the toast.
        if (backPressTime + 2000 > System.currentTimeMillis()) {
            ExitHelper.clear();
            finish();
        } else {
            ToastUtil.show("Press back again to leave the app.");
        }
        // Stored on every press, including one that shows the toast, so each press opens a new
        // two-second window.
        backPressTime = System.currentTimeMillis();
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must exist before the listeners, ad callbacks and onStateChanged run,
        // because all of them write to its views.
        binding = ActivityMainBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.llSelectServer.setOnClickListener(new ServerButtonListener(this));
        binding.ivMenu.setOnClickListener(new MainMenuClickListener(this));
        binding.frameConnect.setOnClickListener(new MainVpnClickListener(this));
        ProgressUtil.showProgress("wait..");

        // Each request gets a callback that holds this activity, so its results can reach the
        // screen.
        ApiClient.Holder.INSTANCE.getService().auth().setListener(new AuthCallback(this));
        ApiClient.Holder.INSTANCE.getService().ads().setListener(new AdsCallback(this));
        loadInterstitialAd();

        loadNativeAd();
        // If the service last reported NONETWORK, the tunnel and its thread are stopped
        // before the current state is applied to the UI.
        if (OpenVPNService.lastState.equals("NONETWORK")) {
            VpnTunnel.instance.stop();
            VpnTunnel.thread.destroy();
            this.vpnService.vpnThread.stop(true);
        }
        // Applies the stored state so the screen matches a tunnel that may already be running,
        // before any broadcast arrives.
        onStateChanged(OpenVPNService.lastState);
        // Registered after the stored state is applied. Later states and traffic figures arrive
        // through stateReceiver until onDestroy unregisters it.
        LocalBroadcastManager
                .getInstance(this)
                .registerReceiver(stateReceiver, new IntentFilter("connectionState"));
    }

    @Override
    public void onResume() {
        super.onResume();
        String city = getStringPref("city", "");
        country = getStringPref("country", "");
        flagUrl = getStringPref("flag", "");
        // The template keeps the "spasse" line markers and the "xxxxxxx" and "xxprotocoxx"
        // placeholders. Only startVpn fills them, so any saved config must use the same markers.
        vpnConfig = getStringPref("config", "clientspassedev tunspasseproto xxprotocoxxspasseremote xxxxxxx 443spasseresolv-retry infinitespassenobindspassepersist-keyspassepersist-tunspassepersist-remote-ipspasseverify-x509-name xxxxxxx namespasseauth-user-passspassecomp-lzospasseverb 3spasseauth SHA256spassecipher AES-256-CBCspassekeysize 256spassetls-cipher TLS-DHE-RSA-WITH-AES-256-CBC-SHA:TLS-DHE-DSS-WITH-AES-256-CBC-SHA:TLS-RSA-WITH-AES-256-CBC-SHAspasse<ca>spasse-----BEGIN CERTIFICATE-----spasseMIIErTCCA5WgAwIBAgIJAMYKzSS8uPKDMA0GCSqGSIb3DQEBDQUAMIGVMQswCQYDspasseVQQGEwJVUzELMAkGA1UECBMCRkwxFDASBgNVBAcTC1dpbnRlciBQYXJrMREwDwYDspasseVQQKEwhJUFZhbmlzaDEVMBMGA1UECxMMSVBWYW5pc2ggVlBOMRQwEgYDVQQDEwtJspasseUFZhbmlzaCBDQTEjMCEGCSqGSIb3DQEJARYUc3VwcG9ydEBpcHZhbmlzaC5jb20wspasseHhcNMTIwMTExMTkzMjIwWhcNMjgxMTAyMTkzMjIwWjCBlTELMAkGA1UEBhMCVVMxspasseCzAJBgNVBAgTAkZMMRQwEgYDVQQHEwtXaW50ZXIgUGFyazERMA8GA1UEChMISVBWspasseYW5pc2gxFTATBgNVBAsTDElQVmFuaXNoIFZQTjEUMBIGA1UEAxMLSVBWYW5pc2ggspasseQ0ExIzAhBgkqhkiG9w0BCQEWFHN1cHBvcnRAaXB2YW5pc2guY29tMIIBIjANBgkqspassehkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEAt9DBWNr/IKOuY3TmDP5x7vYZR0DGxLbXspasseU8TyAzBbjUtFFMbhxlHiXVQrZHmgzih94x7BgXM7tWpmMKYVb+gNaqMdWE680Qm3spassenOwmhy/dulXDkEHAwD05i/iTx4ZaUdtV2vsKBxRg1vdC4AEiwD7bqV4HOi13xcG9spasse71aQ55Mj1KeCdA0aNvpat1LWx2jjWxsfI8s2Lv5Fkoi1HO1+vTnnaEsJZrBgAkLXspassepItqP29Lik3/OBIvkBIxlKrhiVPixE5qNiD+eSPirsmROvsyIonoJtuY4Dw5K6pcspasseNlKyYiwo1IOFYU3YxffwFJk+bSW4WVBhsdf5dGxq/uOHmuz5gdwxCwIDAQABo4H9spasseMIH6MAwGA1UdEwQFMAMBAf8wHQYDVR0OBBYEFEv9FCWJHefBcIPX9p8RHCVOGe6uspasseMIHKBgNVHSMEgcIwgb+AFEv9FCWJHefBcIPX9p8RHCVOGe6uoYGbpIGYMIGVMQswspasseCQYDVQQGEwJVUzELMAkGA1UECBMCRkwxFDASBgNVBAcTC1dpbnRlciBQYXJrMREwspasseDwYDVQQKEwhJUFZhbmlzaDEVMBMGA1UECxMMSVBWYW5pc2ggVlBOMRQwEgYDVQQDspasseEwtJUFZhbmlzaCBDQTEjMCEGCSqGSIb3DQEJARYUc3VwcG9ydEBpcHZhbmlzaC5jspasseb22CCQDGCs0kvLjygzANBgkqhkiG9w0BAQ0FAAOCAQEAI2dkh/43ksV2fdYpVGhYspasseaFZPVqCJoToCez0IvOmLeLGzow+EOSrY508oyjYeNP4VJEjApqo0NrMbKl8g/8bpspasseLBcotOCF1c1HZ+y9v7648uumh01SMjsbBeHOuQcLb+7gX6c0pEmxWv8qj5JiW3/1spasseL1bktnjW5Yp5oFkFSMXjOnIoYKHyKLjN2jtwH6XowUNYpg4qVtKU0CXPdOznWcd9spasse/zSfa393HwJPeeVLbKYaFMC4IEbIUmKYtWyoJ9pJ58smU3pWsHZUg9Zc0LZZNjkNspasselBdQSLmUHAJ33Bd7pJS0JQeiWviC+4UTmzEWRKa7pDGnYRYNu2cUo0/voStphv8EspasseVA==spasse-----END CERTIFICATE-----spasse</ca>spasse");
        serverIp = getStringPref("ip", "");
        // username1/password1 are the first pair; a later AUTH_FAILED may replace these fields
        // with username2/password2.
        username = getStringPref("username1", "");
        password = getStringPref("password1", "");
        // The flag and country are reloaded on every resume, so values saved while the activity
        // was hidden appear when it returns.
        Glide.with(this).load(flagUrl).into(binding.ivFlag);
        binding.tvCountry.setText(country);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The VPN permission asked for by the connect button: start once granted, else go back to
        // the not-connected look.
        if (requestCode == 1) {
            if (resultCode == RESULT_OK) {
                startVpn();
            } else {
                onStateChanged("DISCONNECTED");
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Pairs with the registration in onCreate, so the receiver does not outlive the activity.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(stateReceiver);
        super.onDestroy();
    }

    public void loadNativeAd() {
        // Runs on every load, including the reload after each CONNECTED state.
        MobileAds.initialize(this);

        // Uses the saved ad unit id and falls back to the given default when none is stored.
        String adUnitId = getStringPref("admobNative", "ca-app-pub-0000000000000000/0000000000");

        AdLoader.Builder builder = new AdLoader.Builder(this, adUnitId);
        // The loaded NativeAd goes to MainActivityCallback. This method only makes frameAds
        // visible when the listener reports success.
        builder.forNativeAd(new MainActivityCallback(this));

        VideoOptions videoOptions = new VideoOptions.Builder()
                .build();
        NativeAdOptions adOptions = new NativeAdOptions.Builder()
                .setVideoOptions(videoOptions)
                .build();

        builder.withNativeAdOptions(adOptions);


        AdListener adListener = new AdListener() {
            @Override
            public void onAdFailedToLoad(LoadAdError loadError) {
                super.onAdFailedToLoad(loadError);
                Log.d(logTag, "Nativeads Failed Load ad " + loadError);
            }

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();

                binding.frameAds.setVisibility(View.VISIBLE);
                Log.d(logTag, "Nativead Succes loaded");
            }
        };


        AdLoader adLoader = builder.withAdListener(adListener).build();
        // The test-device configuration is set before loadAd, so it applies to this request.
        MobileAds.setRequestConfiguration(new RequestConfiguration.Builder()
                .setTestDeviceIds(Collections.singletonList("B3EEABB8EE11C2BE770B684D95219ECB")).build());
        adLoader.loadAd(new AdRequest.Builder().build());

    }

    /**
     * Shows the progress icon and animation and hides both result icons. The DISCONNECTED branch
     * uses it while the retry starts.
     */
    public void showProgressState() {
        binding.ivConnectProgress.setVisibility(View.VISIBLE);
        binding.ivNotConnected.setVisibility(View.GONE);
        binding.ivConnected.setVisibility(View.GONE);
        binding.lottieProgressConnect.setVisibility(View.VISIBLE);
    }

    @SuppressLint("ResourceAsColor")
    public void onStateChanged(String state) {
        Log.d(logTag, "State is : " + state);
        if (state != null) {
            switch (state.hashCode()) {
                case -2087582999:
                    if (!state.equals("CONNECTED")) {
                        return;
                    }
                    // After a connection is made, both ads are reloaded. The old native ad views
                    // are removed and the reference is dropped before the new load.
                    loadInterstitialAd();
                    binding.frameAds.removeAllViews();
                    this.nativeAd = null;
                    loadNativeAd();

                    binding.ivConnected.setVisibility(View.VISIBLE);
                    binding.ivConnectProgress.setVisibility(View.GONE);
                    binding.ivNotConnected.setVisibility(View.GONE);
                    binding.lottieProgressConnect.setVisibility(View.GONE);

                    binding.tvStatus.setText(getResources().getString(R.string.connected));
                    binding.tvStatus.setTextColor(Color.parseColor("#4CAF50"));

                    // Cleared so that a later, ordinary disconnect is not treated as the retry.
                    reconnectPending = false;
                    return;
                case -2026270421:
                    if (state.equals("RECONNECTING")) {

                    }
                    return;
                case 2656629:
                    if (!state.equals("WAIT")) {
                        return;
                    }
                    binding.tvStatus.setText(getResources().getString(R.string.connecting));
                    binding.tvStatus.setTextColor(Color.parseColor("#DD2C00"));
                    return;
                case 2020776:
                    if (!state.equals("AUTH")) {
                        return;
                    }
                    binding.tvStatus.setText(getResources().getString(R.string.authenticate));
                    binding.tvStatus.setTextColor(Color.parseColor("#DD2C00"));
                    return;
                case 935892539:
                    if (!state.equals("DISCONNECTED")) {
                        return;
                    }

                    // Resets the icons and status first. The retry below then overrides the text
                    // and the icons.
                    binding.ivConnected.setVisibility(View.GONE);
                    binding.ivConnectProgress.setVisibility(View.GONE);
                    binding.ivNotConnected.setVisibility(View.VISIBLE);
                    binding.lottieProgressConnect.setVisibility(View.GONE);
                    binding.tvStatus.setText(getResources().getString(R.string.not_connected));
                    binding.tvStatus.setTextColor(Color.parseColor("#DD2C00"));
                    // This is only a retry after AUTH_FAILED, made once with the second
                    // credentials.
                    if (reconnectPending) {
                        reconnectPending = false;
                        binding.tvStatus.setText(getResources().getString(R.string.reconnecting));
                        showProgressState();
                        startVpn();
                        return;
                    }
                    return;
                case -737963731:
                    if (state.equals("NONETWORK")) {

                    }
                    return;
                case -455703884:
                    if (!state.equals("AUTH_FAILED")) {
                        // After AUTH_FAILED the credentials are swapped for the second pair and
                        // reconnectPending is set, unless that pair was refused. Nothing
                        // reconnects here; the DISCONNECTED branch sees the flag and calls
                        // startVpn() with these values.
                        return;
                    }
                    // Retry with the second set of credentials on the next disconnect, unless
                    // they are the ones just refused
                    String username2 = getStringPref("username2", "");
                    String password2 = getStringPref("password2", "");
                    // Example: with username1 "a" and username2 "b", the retry is set and username
                    // becomes "b". If "b" is refused too, username2 equals username (and the
                    // passwords match), so the retry stays off. If both stored pairs were
                    // identical from the start, no retry happens.
                    reconnectPending = !(username2.equals(username) && password2.equals(password));
                    username = username2;
                    password = password2;

                    return;
                default:
            }
        }
    }

    public BroadcastReceiver stateReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String duration;
            String lastPacketReceive;
            String byteIn;
            String byteOut;
            String state;
            // State handling has its own try block, so an exception there does not stop the
            // traffic labels from updating.
            try {
                state = intent.getStringExtra("state");
                MainActivity.this.onStateChanged(state);
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                duration = intent.getStringExtra("duration");
                lastPacketReceive = intent.getStringExtra("lastPacketReceive");
                byteIn = intent.getStringExtra("byteIn");
                byteOut = intent.getStringExtra("byteOut");
                // A broadcast that carries only a state still sets both labels, to "00/Kbps".
                if (byteIn == null) {
                    byteIn = "00/Kbps";
                }

                if (byteOut == null) {
                    byteOut = "00/Kbps";
                }

                binding.textDownload.setText(byteIn);
                binding.textUpload.setText(byteOut);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    };


    public void startVpn() {
        // The protocol is read from preferences on each start, with "udp" as the default.
        String protocol = getStringPref("protocol", "udp");
        Log.d(logTag, "protocol is " + protocol);
        try {
            String config = null;
            // Fill the placeholders of the stored config template
            if (vpnConfig != null) {
                // Example: "proto xxprotocoxx" with protocol "udp" becomes "proto udp", and each
                // "spasse" becomes a line break. This turns the one-line template into a
                // multi-line config.
                config = vpnConfig.replace("spasse", "\n");
                config = config.replace("xxxxxxx", serverIp);
                config = config.replace("xxprotocoxx", protocol);
            }
            Log.d("CONFIGG", String.valueOf(config));

            // Uses whichever credential pair onStateChanged last set, so after AUTH_FAILED this
            // start sends the second pair.
            VpnLauncher.start(this, config, country, username, password);
            // This is only reached when start returns without throwing. On IOException or
            // RemoteException, vpnRunning keeps its old value and the screen shows not connected.
            vpnRunning = true;
        } catch (IOException e) {
            e.printStackTrace();
            Log.d(logTag, "Start  " + e);
            // Returns the screen to the not-connected look. If reconnectPending is still set, this
            // DISCONNECTED state also triggers its single retry.
            onStateChanged("DISCONNECTED");
        } catch (RemoteException e) {
            e.printStackTrace();
            Log.d(logTag, "Start " + e);
            onStateChanged("DISCONNECTED");
        }

    }

}
