/*
 * Binds a list of servers to RecyclerView rows. onCreateViewHolder inflates an item_server row,
 * and Row looks up its three views once. onBindViewHolder then fills a reused row for a position
 * and sets its tap to send that server to listener as an ItemEvent. The list is held as given, and
 * getItemCount reads its size on each call.
 */
package adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.jalmelia.superfastproxy.R;
import com.jalmelia.superfastproxy.activity.ServerActivity;
import com.jalmelia.superfastproxy.model.MainCountry;

import java.util.List;

import events.ItemEvent;
import events.ItemListener;

/**
 * One row per server: its flag, country and city. A tap hands the server to the listener.
 */
public class CountryListAdapter extends RecyclerView.Adapter<CountryListAdapter.Row> {
    /**
     * Serves as the context for inflating rows and as the lifecycle that Glide ties each flag load
     * to.
     */
    public final ServerActivity activity;
    public final List<? extends MainCountry> servers;
    public final ItemListener listener;

    public CountryListAdapter(ServerActivity activity, List<? extends MainCountry> servers, ItemListener listener) {
        this.activity = activity;
        this.servers = servers;
        this.listener = listener;
    }

    @Override
    public Row onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing parent with attach set to false gives the row the parent's layout params and
        // leaves attaching it to the RecyclerView.
        return new Row(LayoutInflater.from(activity).inflate(R.layout.item_server, parent, false));
    }

    @Override
    public void onBindViewHolder(Row row, int position) {
        MainCountry server = servers.get(position);
        // Glide shows the flag drawable while the image loads; loading into a reused row's view
        // replaces that view's earlier request.
        Glide.with(activity).load(server.getFlag()).placeholder(R.drawable.flag).into(row.flag);
        row.country.setText(server.getCountry());
        row.city.setText(server.getCity());
        // This is set on every bind because rows are reused, and the lambda keeps the server of
        // this bind.
        row.itemView.setOnClickListener(view -> listener.onItemEvent(new ItemEvent(server)));
    }

    @Override
    public int getItemCount() {
        return servers.size();
    }

    public static final class Row extends RecyclerView.ViewHolder {
        final ImageView flag;
        final TextView country, city;

        Row(View view) {
            super(view);
            flag = view.findViewById(R.id.flag);
            country = view.findViewById(R.id.country);
            city = view.findViewById(R.id.city);
        }
    }
}
