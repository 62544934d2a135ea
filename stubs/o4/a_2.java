// Stand-in for an ExoPlayer internal type (obfuscated name): the served Id3Decoder.FramePredicate under this name.
package o4;

import com.google.android.exoplayer2.metadata.id3.Id3Decoder;

public interface a_2 extends Id3Decoder.FramePredicate {
}
