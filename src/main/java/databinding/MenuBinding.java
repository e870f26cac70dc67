/*
 * Inflates the menu layout and finds its views by id once, for MenuActivity to wire up. Views
 * missing from the layout come out null, and the rating view must be an EmojiRatingBar in the
 * layout.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.jalmelia.superfastproxy.R;
import com.jalmelia.superfastproxy.view.EmojiRatingBar;

/**
 * Views of menu.
 */
public final class MenuBinding {
    private final View root;
    public final TextView protocolText;
    /**
     * frameAds stays a plain View, since only its visibility is changed.
     */
    public final View back, servers, privacy, terms, protocol, frameAds;
    public final EmojiRatingBar rating;

    private MenuBinding(View root) {
        this.root = root;
        protocolText = root.findViewById(R.id.protocolText);
        back = root.findViewById(R.id.back);
        servers = root.findViewById(R.id.servers);
        privacy = root.findViewById(R.id.privacy);
        terms = root.findViewById(R.id.terms);
        protocol = root.findViewById(R.id.protocol);
        frameAds = root.findViewById(R.id.frameAds);
        rating = root.findViewById(R.id.rating);
    }

    public static MenuBinding inflate(LayoutInflater inflater) {
        return new MenuBinding(inflater.inflate(R.layout.menu, null, false));
    }

    public View getRoot() {
        return root;
    }
}
