// Stand-in for ExoPlayer internals (not served under this name): only what the app calls.
package mediautil;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;

/**
 * The device's network type: 0 unknown, 1 offline, 2 wifi, 5 cellular, 7 ethernet, 8 other.
 */
public final class NetworkTypeObserver {
    private static NetworkTypeObserver instance;
    private final Context context;

    private NetworkTypeObserver(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized NetworkTypeObserver getInstance(Context context) {
        if (instance == null) {
            instance = new NetworkTypeObserver(context);
        }
        return instance;
    }

    public int getNetworkType() {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager == null) {
            return 0;
        }
        NetworkCapabilities capabilities = manager.getNetworkCapabilities(manager.getActiveNetwork());
        if (capabilities == null) {
            return 1;
        }
        if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
            return 2;
        }
        if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)) {
            return 7;
        }
        // Any cellular link gives 5 in this stub, unlike ExoPlayer, which reports 2G, 3G, 4G or 5G
        // separately.
        if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) {
            return 5;
        }
        return 8;
    }
}
