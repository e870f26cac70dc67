/*
 * Shows the privacy policy page in a WebView, with back, progress and link handling given to
 * listener classes.
 */
package com.jalmelia.superfastproxy.activity;

import android.os.Bundle;

import com.jalmelia.superfastproxy.R;

import app.ui.BaseActivity;
import app.ui.PrivacyBackClickListener;
import app.ui.PrivacyProgressWebChromeClient;
import app.ui.UrlOverrideWebViewClient;
import databinding.PrivacyBinding;

/**
 * The privacy policy page.
 */
public final class PrivacyPolicyActivity extends BaseActivity {
    public PrivacyBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = PrivacyBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.back.setOnClickListener(new PrivacyBackClickListener(this));
        binding.webView.setWebChromeClient(new PrivacyProgressWebChromeClient(this));
        binding.webView.setWebViewClient(new UrlOverrideWebViewClient());
        // Loaded last, so both clients are set before the first page starts and its progress and
        // links go through them.
        binding.webView.loadUrl(getString(R.string.privacy_url));
    }
}
