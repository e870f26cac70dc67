/*
 * Inflates activity_term and lets WebPageBinding look up its progress bar, WebView and back
 * button. The private constructor leaves inflate as the only way in.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;

import com.jalmelia.superfastproxy.R;

/**
 * Views of activity_term.
 */
public final class ActivityTermBinding extends WebPageBinding {
    private ActivityTermBinding(View root) {
        super(root);
    }

    public static ActivityTermBinding inflate(LayoutInflater inflater) {
        return new ActivityTermBinding(inflater.inflate(R.layout.activity_term, null, false));
    }
}
