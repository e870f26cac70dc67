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
    public ActivityTermBinding view;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        view = ActivityTermBinding.inflate(getLayoutInflater());
        setContentView(view.getRoot());
        view.back.setOnClickListener(new BackButtonListener(this));
        view.webView.setWebChromeClient(new ProgressWebChromeClient(this));
        view.webView.setWebViewClient(new UrlWebViewClient());
        view.webView.loadUrl(getString(R.string.terms_url));
    }
}
