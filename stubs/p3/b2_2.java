// Stand-in for an ExoPlayer internal type (obfuscated name, not served): only what app/ui/binding/CacheIndexBinding.java calls.
package p3;

/** A media player. */
public interface b2_2 {
}
