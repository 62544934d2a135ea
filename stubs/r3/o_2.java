// Stand-in for ExoPlayer's AudioProcessor under its minified name (ExoPlayer internals, not served under this name): only what the app calls.
package r3;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/** One stage of audio processing; a is the shared empty buffer. */
public interface o_2 {
    ByteBuffer a = ByteBuffer.allocateDirect(0).order(ByteOrder.nativeOrder());
}
