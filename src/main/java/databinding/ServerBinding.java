/*
 * Inflates the server layout and looks up its two RecyclerViews, content and back once, for
 * ServerActivity to wire up. Only inflate creates one, and an id absent from the layout leaves its
 * field null.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.jalmelia.superfastproxy.R;

/**
 * Views of server.
 */
public final class ServerBinding {
    private final View root;
    public final RecyclerView countryList, serverList;
    public final View content, back;

    private ServerBinding(View root) {
        this.root = root;
        countryList = root.findViewById(R.id.countryList);
        serverList = root.findViewById(R.id.serverList);
        content = root.findViewById(R.id.content);
        back = root.findViewById(R.id.back);
    }

    public static ServerBinding inflate(LayoutInflater inflater) {
        return new ServerBinding(inflater.inflate(R.layout.server, null, false));
    }

    public View getRoot() {
        return root;
    }
}
