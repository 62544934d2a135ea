// Stand-in for ML Kit / MediaPipe internals (not served under this name): only what the app calls.
package segmentation;

/** Collects per-run entries into periodic aggregated log events; one shared instance. */
public final class AggregatedLogBuilder {
    public static final AggregatedLogBuilder INSTANCE = new AggregatedLogBuilder();

    private AggregatedLogBuilder() {
    }
}
