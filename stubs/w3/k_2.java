// Stand-in for ExoPlayer's Extractor under its minified name (ExoPlayer internals, not served under this name): only what the app calls.
package w3;

import java.io.IOException;

/** Reads one container format: c tells whether the input looks like it, b hands it the output; release frees it. */
public interface k_2 extends sessions.ReleasableSession {
    boolean c(h_2 input) throws IOException;

    void b(u4.o0_2 output);
}
