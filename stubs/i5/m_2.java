// Stand-in for ExoPlayer's DataReader under its minified name (ExoPlayer internals, not served under this name): only what the app calls.
package i5;

import com.google.android.exoplayer2.upstream.DataReader;

/** A source of bytes. */
public interface m_2 extends DataReader {
}
