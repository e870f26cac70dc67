package adapter;

import com.jalmelia.superfastproxy.activity.ServerActivity;
import com.jalmelia.superfastproxy.model.Other;

import java.util.List;

import app.ui.SilentCallback;

/**
 * The rows of the other servers; they report picks to the screen only when reportPicks is set.
 */
public final class ServerListAdapter extends CountryListAdapter {
    public ServerListAdapter(ServerActivity activity, List<Other> others, boolean reportPicks) {
        // With reportPicks the screen itself receives each pick; otherwise SilentCallback.instance
        // does.
        super(activity, others, reportPicks ? activity : SilentCallback.instance);
    }
}
