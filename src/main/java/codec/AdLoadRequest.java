package codec;

import android.media.MediaCodec;

import mediacodec.MediaCodecAdapter;

/**
 * A started codec handed back by the codec factory.
 */
public final class AdLoadRequest implements MediaCodecAdapter {
    public final MediaCodec codec;

    public AdLoadRequest(MediaCodec codec) {
        this.codec = codec;
    }
}
