// Stand-in for ExoPlayer internals (not served under this name): only what the app calls.
package source;

/** A queued media period, as the analytics event times name it. */
public class DefaultAdManager {
    public final PeriodId id;

    public DefaultAdManager(PeriodId id) {
        this.id = id;
    }
}
