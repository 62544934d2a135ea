// Stand-in for ExoPlayer's SonicAudioProcessor under its minified name (ExoPlayer internals, not served under this name): only what the app calls.
package r3;

import java.nio.ByteBuffer;
import java.nio.ShortBuffer;

/**
 * The speed/pitch stage: b the output sample rate (-1 = same as input), c speed, d pitch, e-h the pending and
 * active input/output formats, k the buffer, l its short view, m the output buffer.
 */
public class p0_2 implements o_2 {
    public int b;
    public float c;
    public float d;
    public m_2 e;
    public m_2 f;
    public m_2 g;
    public m_2 h;
    public ByteBuffer k;
    public ShortBuffer l;
    public ByteBuffer m;
}
