// Stand-in for an ExoPlayer audio listener type under its minified name (ExoPlayer internals, not served under this name): only what the app calls (a type, no members).
package r3;

/** Listens to audio events. */
public interface g0_2 {
}
