// Stand-in for an ExoPlayer internal type (obfuscated name), only the members that app/media2/EventDispatcher.kt calls.
package c6;

public interface g {
}
