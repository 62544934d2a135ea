// Stand-in for ExoPlayer's TS track id generator (renamed package, not served): only what the app calls.
package ts;

public final class TrackIdGenerator {
}
