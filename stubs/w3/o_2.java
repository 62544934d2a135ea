// Stand-in for an ExoPlayer internal type (obfuscated name), only the members that app/media2/EventDispatcher.kt calls.
package w3;

/** A seek map for media that cannot be seeked: it only knows the duration. */
public class o_2 {
    public final long durationUs;

    public o_2(long durationUs) {
        this.durationUs = durationUs;
    }
}
