/*
 * Keeps one process-wide instance. On its first successful init it registers a default-network
 * callback with ConnectivityManager that only writes availability changes to Logger2, so callers
 * get no network state from it.
 */
package network;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;

import logger.Logger2;

/** Follows the device's network: registered at start, it logs when the default network comes and goes. */
public class NetworkManager {

    private static final NetworkManager INSTANCE = new NetworkManager();
    private boolean registered;

    public static NetworkManager getInstance() {
        return INSTANCE;
    }

    /**
     * Because the method is synchronized and checks the registered flag, repeated or concurrent
     * calls register at most one callback. If the connectivity service is null, the flag stays
     * false, so a later call can try again.
     */
    public synchronized void init(Context context) {
        if (registered) {
            return;
        }
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm == null) {
            return;
        }
        cm.registerDefaultNetworkCallback(new ConnectivityManager.NetworkCallback() {
            @Override
            public void onAvailable(Network network) {
                Logger2.log("NetworkManager", "network available");
            }

            @Override
            public void onLost(Network network) {
                Logger2.log("NetworkManager", "network lost");
            }
        });
        registered = true;
    }
}
