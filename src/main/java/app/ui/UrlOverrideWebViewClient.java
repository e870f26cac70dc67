/*
 * Keeps link navigation inside the WebView: each requested URL is loaded into the same view before
 * the base WebViewClient's result is returned.
 */
package app.ui;

import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Loads every requested URL in the same WebView.
 */
public final class UrlOverrideWebViewClient extends WebViewClient {

    @Override public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        view.loadUrl(request.getUrl().toString());

        return super.shouldOverrideUrlLoading(view, request);
    }
}
