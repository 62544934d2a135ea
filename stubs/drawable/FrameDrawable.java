// Stand-in for Glide's animated (GIF) drawable internals, under the package the app names (not served so): only what the app calls.
package drawable;

import java.nio.ByteBuffer;

/**
 * An animated drawable whose frames a decoder reads from the encoded data; state holds its frame loader.
 */
public class FrameDrawable {
    public final State state;

    public FrameDrawable(ByteBuffer data) {
        this.state = new State(new FrameLoader(new Decoder(data)));
    }

    /** The drawable's shared state. */
    public static final class State {
        public final FrameLoader frameLoader;

        public State(FrameLoader frameLoader) {
            this.frameLoader = frameLoader;
        }
    }

    /** Loads the frames through its decoder. */
    public static final class FrameLoader {
        public final Decoder decoder;

        public FrameLoader(Decoder decoder) {
            this.decoder = decoder;
        }
    }

    /** Decodes frames from data, the whole encoded image. */
    public static final class Decoder {
        public final ByteBuffer data;

        public Decoder(ByteBuffer data) {
            this.data = data;
        }
    }
}
