/*
 * Base for the app's screens. onCreate builds an Android Keystore master key, registers Tink's
 * AEAD types, prepares key and value keysets, and opens the EncryptedSharedPreferences file that
 * every pref helper below reads and writes. On first launch, tracked by a boolean preference, it
 * requests the default server and lets MainServerCallback fill the preferences. Callbacks such as
 * AdsCallback and AuthCallback write through putStringPref, and loadInterstitialAd reads a stored
 * ad unit and loads an interstitial into a shared field. Each helper throws if called before
 * onCreate has set the preferences.
 */
package app.ui;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.security.keystore.KeyGenParameterSpec;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;
import androidx.security.crypto.EncryptedSharedPreferences;
import androidx.security.crypto.MasterKey;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.crypto.tink.Aead;
import com.google.crypto.tink.DeterministicAead;
import com.google.crypto.tink.KeyTemplates;
import com.google.crypto.tink.KeysetHandle;
import com.google.crypto.tink.aead.AeadConfig;
import com.google.crypto.tink.daead.DeterministicAeadConfig;
import com.google.crypto.tink.integration.android.AndroidKeysetManager;
import com.zackratos.ultimatebarx.ultimatebarx.UltimateBarXKt;

import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.ProviderException;
import java.util.Arrays;

import javax.crypto.KeyGenerator;

import kotlin.jvm.internal.Intrinsics;

public abstract class BaseActivity extends AppCompatActivity {
    /**
     * Preference keys shared with the callbacks; names are encrypted deterministically with
     * AES256-SIV, so the same key name always maps to the same stored entry.
     */
    public static final String PREF_KEY_ADMOB_APP_ID = "admobAppId";
    public static final String PREF_KEY_ADMOB_BANNER = "admobBanner";
    public static final String PREF_KEY_ADMOB_INTERSTITIAL = "admobInterstitial";
    public static final String PREF_KEY_ADMOB_NATIVE = "admobNative";
    public static final String PREF_KEY_ADMOB_REWARD_INTERSTITIAL = "admobRewardInterstitial";
    public static final String PREF_KEY_CITY = "city";
    public static final String PREF_KEY_COUNTRY = "country";
    /**
     * Read with a default of true; MainServerCallback sets it to false only after a non-empty
     * default-server response.
     */
    public static final String PREF_KEY_FIRST_TIME_OPEN = "firsttimeopen";
    public static final String PREF_KEY_FLAG = "flag";
    public static final String PREF_KEY_IP = "ip";
    public static final String PREF_KEY_PASSWORD1 = "password1";
    public static final String PREF_KEY_PASSWORD2 = "password2";
    public static final String PREF_KEY_USERNAME1 = "username1";
    public static final String PREF_KEY_USERNAME2 = "username2";
    public static final String PREF_KEY_CONFIG = "config";

    /**
     * Set in onCreate and null before that, which each helper turns into an uninitialized-property
     * exception.
     */
    public SharedPreferences encryptedSharedPreferences;
    /**
     * Null until an interstitial finishes loading, and set back to null when a load fails.
     */
    public InterstitialAd interstitialAd;
    /**
     * Log tag used here and by the callbacks; it is a public mutable field, so a subclass can
     * assign its own.
     */
    public String tag = "BaseActivity";

    @Override
    public void onCreate(Bundle bundle) {
        // Any Throwable, checked keystore and crypto exceptions included, is rethrown unchanged
        // through sneakyThrow and propagates out of onCreate.
        try {
            super.onCreate(bundle);

            // Encrypted preferences backed by an Android Keystore master key
            MasterKey masterKey;
            // From API 23 a KeyGenParameterSpec describes a 256-bit AES-GCM key with no padding;
            // purposes 3 is PURPOSE_ENCRYPT | PURPOSE_DECRYPT (1 | 2). Older versions use the
            // MasterKey builder's default key under the same alias.
            if (Build.VERSION.SDK_INT >= 23) {
                KeyGenParameterSpec spec = new KeyGenParameterSpec.Builder("_androidx_security_master_key_", 3).setBlockModes("GCM").setEncryptionPaddings("NoPadding").setKeySize(256).build();
                if (spec != null) {
                    // Each mismatch throws IllegalArgumentException naming the wanted and actual
                    // setting; with the values set just above, every check passes and control
                    // reaches the keystore branch.
                    if (spec.getKeySize() != 256) {
                        throw new IllegalArgumentException("invalid key size, want 256 bits got " + spec.getKeySize() + " bits");
                    } else if (!Arrays.equals(spec.getBlockModes(), new String[]{"GCM"})) {
                        throw new IllegalArgumentException("invalid block mode, want GCM got " + Arrays.toString(spec.getBlockModes()));
                    } else if (spec.getPurposes() != 3) {
                        throw new IllegalArgumentException("invalid purposes mode, want PURPOSE_ENCRYPT | PURPOSE_DECRYPT got " + spec.getPurposes());
                    } else if (!Arrays.equals(spec.getEncryptionPaddings(), new String[]{"NoPadding"})) {
                        throw new IllegalArgumentException("invalid padding mode, want NoPadding got " + Arrays.toString(spec.getEncryptionPaddings()));
                    } else if (!spec.isUserAuthenticationRequired() || spec.getUserAuthenticationValidityDurationSeconds() >= 1) {
                        String keystoreAlias = spec.getKeystoreAlias();
                        KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
                        // An AndroidKeyStore instance must be loaded, with null for no parameters,
                        // before containsAlias can be queried.
                        keyStore.load(null);
                        // The key is generated only when the alias is absent, so a key from an
                        // earlier launch, and data already encrypted with it, is kept.
                        if (!keyStore.containsAlias(keystoreAlias)) {
                            try {
                                KeyGenerator keyGenerator = KeyGenerator.getInstance("AES", "AndroidKeyStore");
                                keyGenerator.init(spec);
                                keyGenerator.generateKey();
                            } catch (ProviderException e) {
                                // Wraps provider failures as a checked GeneralSecurityException,
                                // which the outer catch rethrows.
                                throw new GeneralSecurityException(e.getMessage(), e);
                            }
                        }
                        masterKey = new MasterKey.Builder(this, spec.getKeystoreAlias()).setKeyGenParameterSpec(spec).build();
                    } else {
                        throw new IllegalArgumentException("per-operation authentication is not supported (UserAuthenticationValidityDurationSeconds must be >0)");
                    }
                } else {
                    throw new NullPointerException("KeyGenParameterSpec was null after build() check");
                }
            } else {
                masterKey = new MasterKey.Builder(this, "_androidx_security_master_key_").build();
            }
            // The lines below prepare two Tink keysets, AES256-SIV for preference names and
            // AES256-GCM for values, each wrapped through the keystore master key URI.
            Context applicationContext = getApplicationContext();
            EncryptedSharedPreferences.PrefKeyEncryptionScheme keyScheme = EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV;
            EncryptedSharedPreferences.PrefValueEncryptionScheme valueScheme = EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM;
            String masterKeyAlias = MasterKey.DEFAULT_MASTER_KEY_ALIAS;
            // Both configs must be registered before getPrimitive is asked for a DeterministicAead
            // or an Aead.
            DeterministicAeadConfig.register();
            AeadConfig.register();
            Context context = applicationContext.getApplicationContext();
            AndroidKeysetManager.Builder keyKeysetBuilder = new AndroidKeysetManager.Builder();
            keyKeysetBuilder.withKeyTemplate(KeyTemplates.get(keyScheme.name()));
            // The keyset is stored under its own entry name inside the same preference file that
            // EncryptedSharedPreferences.create opens below.
            keyKeysetBuilder.withSharedPref(context, "__androidx_security_crypto_encrypted_prefs_key_keyset__", "hgf_jdhs");
            StringBuilder keyUriBuilder = new StringBuilder();
            keyUriBuilder.append("android-keystore://");
            keyUriBuilder.append(masterKeyAlias);
            String keyUri = keyUriBuilder.toString();
            // This check always passes because the prefix was appended just above; both URIs are
            // built from the same alias.
            if (!keyUri.startsWith("android-keystore://")) {
                throw new IllegalArgumentException("key URI must start with android-keystore://");
            }
            keyKeysetBuilder.withMasterKeyUri(keyUri);
            AndroidKeysetManager keyManager = keyKeysetBuilder.build();
            KeysetHandle keyKeysetHandle;
            // Reads the keyset handle, or creates it on first use, while holding the manager's
            // lock.
            synchronized (keyManager) {
                keyKeysetHandle = keyManager.getKeysetHandle();
            }
            AndroidKeysetManager.Builder valueKeysetBuilder = new AndroidKeysetManager.Builder();
            valueKeysetBuilder.withKeyTemplate(KeyTemplates.get(valueScheme.name()));
            valueKeysetBuilder.withSharedPref(context, "__androidx_security_crypto_encrypted_prefs_value_keyset__", "hgf_jdhs");
            StringBuilder valueKeyUriBuilder = new StringBuilder();
            valueKeyUriBuilder.append("android-keystore://");
            valueKeyUriBuilder.append(masterKeyAlias);
            String valueKeyUri = valueKeyUriBuilder.toString();
            if (!valueKeyUri.startsWith("android-keystore://")) {
                throw new IllegalArgumentException("key URI must start with android-keystore://");
            }
            valueKeysetBuilder.withMasterKeyUri(valueKeyUri);
            AndroidKeysetManager valueManager = valueKeysetBuilder.build();
            KeysetHandle valueKeysetHandle;
            synchronized (valueManager) {
                valueKeysetHandle = valueManager.getKeysetHandle();
            }
            DeterministicAead deterministicAead = keyKeysetHandle.getPrimitive(DeterministicAead.class);
            Aead aead = valueKeysetHandle.getPrimitive(Aead.class);

            // Opens the preference file with the master key and the two schemes; the keysets
            // prepared above are kept in this same file.
            this.encryptedSharedPreferences = EncryptedSharedPreferences.create(context, "hgf_jdhs", masterKey, keyScheme, valueScheme);
            // On first launch only, the server fetch starts; the flag is cleared only after a
            // non-empty response, so a failed or empty fetch is retried on the next launch.
            if (getBooleanPref(PREF_KEY_FIRST_TIME_OPEN, true)) {
                api.ApiClient.Holder.INSTANCE.getService().getMainServer().setListener(new MainServerCallback(this));
            }
            // Applies StatusBarConfigurer, which makes the status bar transparent with light
            // styling.
            UltimateBarXKt.statusBarOnly(this, StatusBarConfigurer.INSTANCE);
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Public, so a callback can refresh the screen after storing new values.
     */
    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Uses the interstitial unit stored by AdsCallback, or the built-in default when none has been
     * saved; the load is asynchronous, so interstitialAd is filled only later by the callback.
     */
    public final void loadInterstitialAd() {
        String adUnitId = getStringPref(PREF_KEY_ADMOB_INTERSTITIAL, "ca-app-pub-0000000000000000/0000000000");
        AdRequest adRequest = new AdRequest.Builder().build();
        InterstitialAd.load(this, adUnitId, adRequest, new InterstitialAdLoadCallback() {
            @Override
            public void onAdFailedToLoad(LoadAdError error) {
                Log.d(BaseActivity.this.tag, error.toString());
                // Clearing the field means callers see null after a failed load rather than an
                // older ad.
                BaseActivity.this.interstitialAd = null;
            }

            @Override
            public void onAdLoaded(InterstitialAd ad) {
                Log.d(BaseActivity.this.tag, "Ad Interstitial Loaded");
                BaseActivity.this.interstitialAd = ad;
            }
        });
    }

    /**
     * apply() writes in the background and reports no error; a null value makes
     * checkNotNullParameter throw before anything is written.
     */
    public final void putStringPref(String key, String value) {
        Intrinsics.checkNotNullParameter(value, "value");
        SharedPreferences sharedPreferences = this.encryptedSharedPreferences;
        if (sharedPreferences != null) {
            sharedPreferences.edit().putString(key, value).apply();
        } else {
            // throwUninitializedPropertyAccessException always throws, so the following throw null
            // is never reached.
            Intrinsics.throwUninitializedPropertyAccessException("encryptedSharedPreferences");
            throw null;
        }
    }

    public final void putBooleanPref(String key, boolean value) {
        SharedPreferences sharedPreferences = this.encryptedSharedPreferences;
        if (sharedPreferences != null) {
            sharedPreferences.edit().putBoolean(key, value).apply();
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("encryptedSharedPreferences");
            throw null;
        }
    }

    public final String getStringPref(String key, String defaultValue) {
        SharedPreferences sharedPreferences = this.encryptedSharedPreferences;
        if (sharedPreferences != null) {
            String value = sharedPreferences.getString(key, defaultValue);
            // getString returns the default when the key is missing, so this check fails only if
            // the default passed in is itself null.
            Intrinsics.checkNotNull(value);
            return value;
        }
        Intrinsics.throwUninitializedPropertyAccessException("encryptedSharedPreferences");
        throw null;
    }

    public final boolean getBooleanPref(String key, boolean defaultValue) {
        SharedPreferences sharedPreferences = this.encryptedSharedPreferences;
        if (sharedPreferences != null) {
            return sharedPreferences.getBoolean(key, defaultValue);
        }
        Intrinsics.throwUninitializedPropertyAccessException("encryptedSharedPreferences");
        throw null;
    }

    // Rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
