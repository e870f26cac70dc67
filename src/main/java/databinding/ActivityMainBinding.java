/*
 * Inflates activity_main and looks up its views by id once, so callers reach them as fields. The
 * constructor is private, so inflate is the only way to get one, and getRoot gives the view to
 * pass to setContentView.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalmelia.superfastproxy.R;

/**
 * Views of activity_main.
 */
public final class ActivityMainBinding {
    private final View root;
    /**
     * Each lookup gives null when the layout has no view with that id. A view of another type
     * under a typed field's id throws ClassCastException here.
     */
    public final View llSelectServer, ivMenu, frameConnect, ivConnectProgress, ivNotConnected, ivConnected, lottieProgressConnect;
    public final ImageView ivFlag;
    public final TextView tvCountry, tvStatus, textDownload, textUpload;
    public final ViewGroup frameAds;

    private ActivityMainBinding(View root) {
        this.root = root;
        llSelectServer = root.findViewById(R.id.llSelectServer);
        ivMenu = root.findViewById(R.id.ivMenu);
        frameConnect = root.findViewById(R.id.frameConnect);
        ivConnectProgress = root.findViewById(R.id.ivConnectProgress);
        ivNotConnected = root.findViewById(R.id.ivNotConnected);
        ivConnected = root.findViewById(R.id.ivConnected);
        lottieProgressConnect = root.findViewById(R.id.lottieProgressConnect);
        ivFlag = root.findViewById(R.id.ivFlag);
        tvCountry = root.findViewById(R.id.tvCountry);
        tvStatus = root.findViewById(R.id.tvStatus);
        textDownload = root.findViewById(R.id.textDownload);
        textUpload = root.findViewById(R.id.textUpload);
        frameAds = root.findViewById(R.id.frameAds);
    }

    public static ActivityMainBinding inflate(LayoutInflater inflater) {
        // Inflated without a parent, so the root's layout_ attributes are not applied;
        // setContentView gives it full-size params.
        return new ActivityMainBinding(inflater.inflate(R.layout.activity_main, null, false));
    }

    public View getRoot() {
        return root;
    }
}
