// Stand-in for an ExoPlayer internal type (obfuscated name): the served SequenceableLoader under this name.
package u4;

import com.google.android.exoplayer2.source.SequenceableLoader;

public interface v0 extends SequenceableLoader {
}
