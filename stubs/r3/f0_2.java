// Stand-in for an ExoPlayer audio callback type under its minified name (ExoPlayer internals, not served under this name): only what the app calls.
package r3;

/** A callback bound to the holder that dispatches audio events (owner). */
public class f0_2 {
    public final Object owner;

    public f0_2(Object owner) {
        this.owner = owner;
    }
}
