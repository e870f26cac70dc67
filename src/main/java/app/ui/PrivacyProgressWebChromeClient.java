/*
 * Mirrors WebView loading progress onto the progress bar in PrivacyPolicyActivity's binding, and
 * hides the bar once a page reports full progress.
 */
package app.ui;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.jalmelia.superfastproxy.activity.PrivacyPolicyActivity;
import databinding.PrivacyBinding;

/**
 * Update progress
 *
 */
public final class PrivacyProgressWebChromeClient extends WebChromeClient {

    // in privacy activity
    public final PrivacyPolicyActivity activity;

    public PrivacyProgressWebChromeClient(PrivacyPolicyActivity activity) { this.activity = activity; }

    @Override public void onProgressChanged(WebView view, int newProgress) {
        PrivacyBinding binding = activity.binding;

        // make progress bar visible
        binding.progressBar.setVisibility(View.VISIBLE);

        // update the progress
        binding.progressBar.setProgress(newProgress);
        // The bar is set back to VISIBLE on every callback, so a later load that restarts below
        // 100 shows it again; only at exactly 100 is it hidden.
        if (newProgress == 100) {
            // hide after 100% loaded
            binding.progressBar.setVisibility(View.GONE);
        }

        // The base WebChromeClient handler still runs after the bar has been updated.
        super.onProgressChanged(view, newProgress);
    }
}
