// Stand-in for ExoPlayer internals (not served under this name): only what the app calls.
package bandwidth;

/** Estimates throughput; remembers the network type it was last told about. */
public class ThroughputEstimator {
    public int networkType;

    public synchronized void onNetworkTypeChanged(int networkType) {
        this.networkType = networkType;
    }
}
