package databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import com.jalmelia.superfastproxy.R;

/**
 * Views of a page screen: its progress bar, its WebView and a back button.
 */
public class WebPageBinding {
    private final View root;
    public final ProgressBar progressBar;
    public final WebView webView;
    public final View back;

    /**
     * Package-private, so only bindings in this package build it; a field is null when its id is
     * missing.
     */
    WebPageBinding(View root) {
        this.root = root;
        progressBar = root.findViewById(R.id.progressBar);
        webView = root.findViewById(R.id.webView);
        back = root.findViewById(R.id.back);
    }

    public View getRoot() {
        return root;
    }
}
