/*
 * Shows the terms page in a WebView, with back, progress and link handling given to listener
 * classes.
 */
package com.jalmelia.superfastproxy.activity;

import android.os.Bundle;

import com.jalmelia.superfastproxy.R;

import app.ui.BackButtonListener;
import app.ui.BaseActivity;
import app.ui.ProgressWebChromeClient;
import app.ui.UrlWebViewClient;
import databinding.ActivityTermBinding;

/**
 * The terms page.
 */
public final class TermActivity extends BaseActivity {
    public ActivityTermBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityTermBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.back.setOnClickListener(new BackButtonListener(this));
        binding.webView.setWebChromeClient(new ProgressWebChromeClient(this));
        binding.webView.setWebViewClient(new UrlWebViewClient());
        // Loaded only after both clients are set, so the first page already goes through them.
        binding.webView.loadUrl(getString(R.string.terms_url));
    }
}
