// Stand-in for an ExoPlayer internal type (obfuscated name): the served Id3Decoder under this name.
package o4;

import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.exoplayer2.metadata.id3.Id3Decoder;

/** Decodes ID3 tags, keeping the frames the predicate accepts (all when it is null). */
public final class c_2 {
    private final Id3Decoder decoder;

    public c_2(a_2 framePredicate) {
        this.decoder = new Id3Decoder(framePredicate);
    }

    public Metadata K0(byte[] data, int size) {
        return decoder.decode(data, size);
    }
}
