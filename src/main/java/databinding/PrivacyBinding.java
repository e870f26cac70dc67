/*
 * Inflates the privacy layout and lets WebPageBinding find its page views; only inflate creates
 * one.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;

import com.jalmelia.superfastproxy.R;

/**
 * Views of privacy.
 */
public final class PrivacyBinding extends WebPageBinding {
    private PrivacyBinding(View root) {
        super(root);
    }

    public static PrivacyBinding inflate(LayoutInflater inflater) {
        return new PrivacyBinding(inflater.inflate(R.layout.privacy, null, false));
    }
}
