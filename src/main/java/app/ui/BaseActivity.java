package app.ui;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.security.keystore.KeyGenParameterSpec;
import android.util.Log;

import com.zackratos.ultimatebarx.ultimatebarx.UltimateBarXKt;

import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.ProviderException;
import java.util.Arrays;

import javax.crypto.KeyGenerator;

/**
 * Base screen that owns the encrypted preferences and the interstitial ad slot. The preference
 * accessors throw if they are used before onCreate has finished.
 */
public abstract class BaseActivity extends e.h_2 {
    public static final String PREF_KEY_ADMOB_APP_ID = "admobAppId";
    public static final String PREF_KEY_ADMOB_BANNER = "admobBanner";
    public static final String PREF_KEY_ADMOB_INTERSTITIAL = "admobInterstitial";
    public static final String PREF_KEY_ADMOB_NATIVE = "admobNative";
    public static final String PREF_KEY_ADMOB_REWARD_INTERSTITIAL = "admobRewardInterstitial";
    public static final String PREF_KEY_CITY = "city";
    public static final String PREF_KEY_COUNTRY = "country";
    public static final String PREF_KEY_FIRST_TIME_OPEN = "firsttimeopen";
    public static final String PREF_KEY_FLAG = "flag";
    public static final String PREF_KEY_IP = "ip";
    public static final String PREF_KEY_PASSWORD1 = "password1";
    public static final String PREF_KEY_PASSWORD2 = "password2";
    public static final String PREF_KEY_USERNAME1 = "username1";
    public static final String PREF_KEY_USERNAME2 = "username2";
    public static final String PREF_KEY_CONFIG = "config";

    public SharedPreferences encryptedSharedPreferences;
    public h4.a_2 interstitialAd;
    public String tag = "BaseActivity";

    @Override
    public void onCreate(Bundle bundle) {
        try {
            super.onCreate(bundle);

            // The result is discarded.
            getApplicationContext().getApplicationContext();
            // Encrypted preferences backed by an Android Keystore master key
            f1.b_2 masterKey;
            // From API 23, an AES-256 GCM key usable for both encryption and decryption is ensured
            // in the Android Keystore. Older versions only carry the alias with no spec.
            if (Build.VERSION.SDK_INT >= 23) {
                KeyGenParameterSpec build = new KeyGenParameterSpec.Builder("_androidx_security_master_key_", 3).setBlockModes("GCM").setEncryptionPaddings("NoPadding").setKeySize(256).build();
                if (build != null) {
                    int i = f1.c_2.a;
                    if (build.getKeySize() != 256) {
                        throw new IllegalArgumentException("invalid key size, want 256 bits got " + build.getKeySize() + " bits");
                    } else if (!Arrays.equals(build.getBlockModes(), new String[]{"GCM"})) {
                        throw new IllegalArgumentException("invalid block mode, want GCM got " + Arrays.toString(build.getBlockModes()));
                    } else if (build.getPurposes() != 3) {
                        throw new IllegalArgumentException("invalid purposes mode, want PURPOSE_ENCRYPT | PURPOSE_DECRYPT got " + build.getPurposes());
                    } else if (!Arrays.equals(build.getEncryptionPaddings(), new String[]{"NoPadding"})) {
                        throw new IllegalArgumentException("invalid padding mode, want NoPadding got " + Arrays.toString(build.getEncryptionPaddings()));
                    } else if (!build.isUserAuthenticationRequired() || build.getUserAuthenticationValidityDurationSeconds() >= 1) {
                        String keystoreAlias = build.getKeystoreAlias();
                        KeyStore instance = KeyStore.getInstance("AndroidKeyStore");
                        instance.load(null);
                        // The key is generated only when the alias is absent, so an existing key,
                        // and the data encrypted under it, stays in use.
                        if (!instance.containsAlias(keystoreAlias)) {
                            try {
                                KeyGenerator instance2 = KeyGenerator.getInstance("AES", "AndroidKeyStore");
                                instance2.init(build);
                                instance2.generateKey();
                            } catch (ProviderException e) {
                                throw new GeneralSecurityException(e.getMessage(), e);
                            }
                        }
                        masterKey = new f1.b_2(build.getKeystoreAlias(), build);
                    } else {
                        throw new IllegalArgumentException("per-operation authentication is not supported (UserAuthenticationValidityDurationSeconds must be >0)");
                    }
                } else {
                    throw new NullPointerException("KeyGenParameterSpec was null after build() check");
                }
            } else {
                masterKey = new f1.b_2("_androidx_security_master_key_", null);
            }
            Context applicationContext = getApplicationContext();
            f1.a_2.b_2 keyScheme = f1.a_2.b_2.AES256_SIV;
            f1.a_2.c_2 valueScheme = f1.a_2.c_2.AES256_GCM;
            String str = masterKey.a;
            // Registration and setup steps for the crypto library; these must run before the
            // keysets below are built.
            int i2 = y6.b_2.a;
            v6.r_2.f(new y6.a_2(), true);
            v6.r_2.g(new y6.c_2());
            w6.a_2.a();
            Context applicationContext2 = applicationContext.getApplicationContext();
            z6.a_2.b_2 keyKeysetBuilder = new z6.a_2.b_2();
            // Preference names use a deterministic scheme, so the same name always encrypts to the
            // same stored key and lookups still work. Values use GCM.
            keyKeysetBuilder.e = keyScheme.l;
            keyKeysetBuilder.d(applicationContext2, "__androidx_security_crypto_encrypted_prefs_key_keyset__", "hgf_jdhs");
            StringBuilder sb = new StringBuilder();
            sb.append("android-keystore://");
            sb.append(str);
            String sb2 = sb.toString();
            if (!sb2.startsWith("android-keystore://")) {
                throw new IllegalArgumentException("key URI must start with android-keystore://");
            }
            // Both keysets are protected by the same Keystore master key.
            keyKeysetBuilder.c = sb2;
            z6.a_2 keyManager = keyKeysetBuilder.a();
            v6.h_2 keyKeysetHandle;
            synchronized (keyManager) {
                keyKeysetHandle = keyManager.b.b();
            }
            z6.a_2.b_2 valueKeysetBuilder = new z6.a_2.b_2();
            valueKeysetBuilder.e = valueScheme.l;
            valueKeysetBuilder.d(applicationContext2, "__androidx_security_crypto_encrypted_prefs_value_keyset__", "hgf_jdhs");
            StringBuilder sb3 = new StringBuilder();
            sb3.append("android-keystore://");
            sb3.append(str);
            String sb4 = sb3.toString();
            if (!sb4.startsWith("android-keystore://")) {
                throw new IllegalArgumentException("key URI must start with android-keystore://");
            }
            valueKeysetBuilder.c = sb4;
            z6.a_2 valueManager = valueKeysetBuilder.a();
            v6.h_2 valueKeysetHandle;
            synchronized (valueManager) {
                valueKeysetHandle = valueManager.b.b();
            }
            v6.c_2 deterministicAead = keyKeysetHandle.b(v6.c_2.class);
            v6.a_2 aead = valueKeysetHandle.b(v6.a_2.class);

            this.encryptedSharedPreferences = new f1.a_2("hgf_jdhs", str, applicationContext2.getSharedPreferences("hgf_jdhs", 0), aead, deterministicAead);
            // A missing flag counts as true, so the server fetch runs on a fresh install.
            if (getBooleanPref(PREF_KEY_FIRST_TIME_OPEN, true)) {
                api.ApiClient.Holder.INSTANCE.getService().getMainServer().w(new ServerCallback(this));
            }
            UltimateBarXKt.statusBarOnly(this, StatusBarConfigurer.INSTANCE);
        } catch (Throwable throwable) {
            // Any failure, checked exceptions included, is rethrown as it is and aborts creation.
            throw sneakyThrow(throwable);
        }
    }

    public final void loadInterstitialAd() {
        // The default ad unit is used when the server has not supplied one.
        String stringPref = getStringPref(PREF_KEY_ADMOB_INTERSTITIAL, "ca-app-pub-0000000000000000/0000000000");
        x3.e_2 adRequest = new x3.e_2(new x3.e_2.a_2());
        h4.a_2.a(this, stringPref, adRequest, new h4.b_2() {
            @Override
            public void d(x3.j_2 error) {
                Log.d(BaseActivity.this.tag, error.toString());
                // On failure the slot is cleared, so callers must check for null before showing an
                // ad.
                BaseActivity.this.interstitialAd = null;
            }

            @Override
            public void e(Object obj) {
                h4.a_2 ad = (h4.a_2) obj;
                Log.d(BaseActivity.this.tag, "Ad Interstitial Loaded");
                BaseActivity.this.interstitialAd = ad;
            }
        });
    }

    /**
     * apply() writes asynchronously. A null value is rejected.
     */
    public final void putStringPref(String str, String str2) {
        t2.a_2.k(str2, "value");
        SharedPreferences sharedPreferences = this.encryptedSharedPreferences;
        if (sharedPreferences != null) {
            sharedPreferences.edit().putString(str, str2).apply();
        } else {
            t2.a_2.s("encryptedSharedPreferences");
            throw null;
        }
    }

    public final void putBooleanPref(String str, boolean z) {
        SharedPreferences sharedPreferences = this.encryptedSharedPreferences;
        if (sharedPreferences != null) {
            sharedPreferences.edit().putBoolean(str, z).apply();
        } else {
            t2.a_2.s("encryptedSharedPreferences");
            throw null;
        }
    }

    /**
     * The stored value or the default must be non-null, otherwise this throws.
     */
    public final String getStringPref(String str, String str2) {
        SharedPreferences sharedPreferences = this.encryptedSharedPreferences;
        if (sharedPreferences != null) {
            String string = sharedPreferences.getString(str, str2);
            t2.a_2.i(string);
            return string;
        }
        t2.a_2.s("encryptedSharedPreferences");
        throw null;
    }

    public final boolean getBooleanPref(String str, boolean z) {
        SharedPreferences sharedPreferences = this.encryptedSharedPreferences;
        if (sharedPreferences != null) {
            return sharedPreferences.getBoolean(str, z);
        }
        t2.a_2.s("encryptedSharedPreferences");
        throw null;
    }

    // Rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
