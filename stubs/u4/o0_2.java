// Stand-in for an ExoPlayer internal type (obfuscated name), only the members that app/media2/EventDispatcher.kt calls.
package u4;

/** Where an extractor reports what it finds; h receives the seek map. */
public interface o0_2 {
    void h(w3.o_2 seekMap);
}
