/*
 * Requires the config to name a remote host, then starts OpenVPNService with the config, name and
 * credentials as intent extras. A null config, or one with no remote line, throws IOException
 * before the service starts.
 */
package vpn;

import android.content.Context;
import android.content.Intent;
import android.os.RemoteException;

import java.io.IOException;

import de.blinkt.openvpn.core.OpenVPNService;

/**
 * Checks a filled config the way the engine's parser reads it, then starts the engine with it.
 */
public final class VpnLauncher {
    public static void start(Context context, String config, String name, String username, String password)
            throws IOException, RemoteException {
        String host = "";
        if (config != null) {
            for (String line : config.split("\n")) {
                // A line "remote srv 1194" splits into remote, srv and 1194, giving host srv. Two
                // spaces after remote give an empty word, which ends the search and fails the
                // check below.
                String[] words = line.trim().split(" ");
                if (words[0].equals("remote") && words.length > 1) {
                    host = words[1];
                    break;
                }
            }
        }
        if (host.isEmpty()) {
            throw new IOException("config has no usable remote host");
        }
        context.startService(new Intent(context, OpenVPNService.class)
                .putExtra("config", config)
                .putExtra("name", name)
                .putExtra("username", username)
                .putExtra("password", password));
    }
}
