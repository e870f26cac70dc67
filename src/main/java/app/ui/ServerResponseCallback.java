/*
 * Fills the server screen from the server-list API reply. The body's other servers and main
 * countries become two RecyclerView adapters, the content layout is shown, and the progress
 * indicator is hidden. The other-server list is also kept on ServerActivity as others. On a failed
 * call or an incomplete body, it only hides the progress.
 */
package app.ui;

import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.jalmelia.superfastproxy.activity.ServerActivity;
import com.jalmelia.superfastproxy.model.MainCountry;
import com.jalmelia.superfastproxy.model.Other;
import com.jalmelia.superfastproxy.model.ServerResponseModel;

import api.ApiCall;
import api.ApiCallback;
import api.ApiResponse;
import uikit.ProgressUtil;
import adapter.CountryListAdapter;
import adapter.ServerListAdapter;
import databinding.ServerBinding;

import java.util.ArrayList;
import java.util.List;

public final class ServerResponseCallback implements ApiCallback<ServerResponseModel> {

    public final ServerActivity activity;

    public ServerResponseCallback(ServerActivity activity) { this.activity = activity; }

    @Override
    public void onResponse(ApiCall<ServerResponseModel> call, ApiResponse<ServerResponseModel> response) {
        ServerActivity activity = this.activity;

        ArrayList<MainCountry> mainCountryArr;

        {
            final ServerResponseModel body = response.body;
            // others is assigned before the null check, so a reply that has servers but no
            // countries still replaces the activity's list, even though nothing is displayed.
            activity.others = body != null ? body.getOther() : null;
            mainCountryArr = body != null ? body.getMainCountry() : null;
        }

        // A null body or missing list only clears the progress, before any adapter or view is
        // touched; the content stays hidden.
        if (activity.others == null || mainCountryArr == null) {
            ProgressUtil.hide();
            return;
        }

        {
            final List<Other> other = activity.others;

            ServerListAdapter serverAdapter = new ServerListAdapter(activity, other, false);
            // The activity is passed both as context and as a listener.
            CountryListAdapter countryAdapter = new CountryListAdapter(activity, mainCountryArr, activity);

            // set data
            ServerBinding binding = activity.binding;
            // Each list gets its own vertical LinearLayoutManager, because a RecyclerView needs a
            // layout manager before it can draw its items.
            binding.countryList.setAdapter(countryAdapter);
            binding.countryList.setLayoutManager(new LinearLayoutManager(activity));

            binding.serverList.setAdapter(serverAdapter);
            binding.serverList.setLayoutManager(new LinearLayoutManager(activity));

            // show other layout
            binding.content.setVisibility(View.VISIBLE);

            // Progress is hidden last, after the content is made visible, so it stays up until
            // both lists are attached.
            ProgressUtil.hide();
        }
    }

    @Override
    public void onFailure(ApiCall<ServerResponseModel> call, Throwable t) {
        // Only the throwable's string form is logged, and the content layout is left as it was.
        Log.d(activity.logTag, String.valueOf(t));
        ProgressUtil.hide();
    }
}
