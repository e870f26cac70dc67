/*
 * Builds the menu screen: onCreate inflates MenuBinding and gives each row and the rating bar a
 * listener that receives this activity. loadNativeAd is static and reads activity.binding, so it
 * must run after onCreate has set it. It starts MobileAds, loads a native ad for the unit id
 * stored in preferences and reveals frameAds only when one loads.
 */
package com.jalmelia.superfastproxy.activity;

import android.os.Bundle;
import android.util.Log;
import android.view.View;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;

import app.ui.BaseActivity;
import app.ui.MenuBackClickListener;
import app.ui.MenuPrivacyClickListener;
import app.ui.MenuServerClickListener;
import app.ui.MenuTermsClickListener;
import app.ui.NoOpCallback;
import app.ui.ProtocolClickListener;
import app.ui.RatingListener;
import databinding.MenuBinding;

/**
 * The menu: servers, protocol, rating, privacy policy and terms.
 */
public final class MenuActivity extends BaseActivity {
    /**
     * Public so that the static loadNativeAd can reach frameAds.
     */
    public MenuBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = MenuBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.back.setOnClickListener(new MenuBackClickListener(this));
        binding.servers.setOnClickListener(new MenuServerClickListener(this));
        binding.privacy.setOnClickListener(new MenuPrivacyClickListener(this));
        binding.terms.setOnClickListener(new MenuTermsClickListener(this));
        binding.protocol.setOnClickListener(new ProtocolClickListener(this));
        binding.rating.setListener(new RatingListener(this));
    }

    public static void loadNativeAd(MenuActivity activity) {
        MobileAds.initialize(activity, new NoOpCallback());
        // Falls back to the fixed unit id when the preference holds none.
        String adUnitId = activity.getStringPref(PREF_KEY_ADMOB_NATIVE, "ca-app-pub-0000000000000000/0000000000");
        AdLoader adLoader = new AdLoader.Builder(activity, adUnitId).withAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(LoadAdError loadError) {
                // A failed load is only logged, so frameAds keeps the visibility the layout gave
                // it.
                Log.d(activity.tag, "Native ad failed to load " + loadError);
            }

            @Override
            public void onAdLoaded() {
                activity.binding.frameAds.setVisibility(View.VISIBLE);
            }
        }).build();
        // The outcome arrives later through the listener above, not as a result of this call.
        adLoader.loadAd(new AdRequest.Builder().build());
    }
}
