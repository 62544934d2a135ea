// Stand-in for ExoPlayer's DefaultLoadErrorHandlingPolicy under its minified name (ExoPlayer internals, not served under this name): the served policy.
package i5;

import com.google.android.exoplayer2.upstream.DefaultLoadErrorHandlingPolicy;

public class a0_2 extends DefaultLoadErrorHandlingPolicy {
}
