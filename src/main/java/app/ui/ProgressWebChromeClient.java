/*
 * Drives TermActivity's progress bar from the WebView's load progress, showing the bar at the
 * current percentage on each update and hiding it once loading reaches 100.
 */
package app.ui;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.jalmelia.superfastproxy.activity.TermActivity;

import databinding.ActivityTermBinding;

import kotlin.jvm.internal.Intrinsics;

public final class ProgressWebChromeClient extends WebChromeClient {
    public final TermActivity activity;

    public ProgressWebChromeClient(TermActivity termActivity) {
        this.activity = termActivity;
    }

    @Override // android.webkit.WebChromeClient
    public void onProgressChanged(WebView webView, int newProgress) {
        TermActivity termActivity = this.activity;
        ActivityTermBinding binding = termActivity.binding;
        // Each read of binding is null-checked again; an unset binding throws an
        // uninitialized-property exception instead of a NullPointerException.
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // VISIBLE shows the bar and GONE hides it. The bar is shown on every update and hidden
        // only at 100.
        binding.progressBar.setVisibility(View.VISIBLE);
        ActivityTermBinding binding2 = termActivity.binding;
        if (binding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // Progress runs from 0 to 100; e.g. 40 shows the bar at 40, while 100 first sets the bar
        // to 100 and then hides it.
        binding2.progressBar.setProgress(newProgress);
        if (newProgress == 100) {
            ActivityTermBinding binding3 = termActivity.binding;
            if (binding3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            binding3.progressBar.setVisibility(View.GONE);
        }
        // The base implementation runs only after the bar has been updated.
        super.onProgressChanged(webView, newProgress);
    }
}
