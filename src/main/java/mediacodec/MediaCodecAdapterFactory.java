package mediacodec;

import java.io.IOException;

/**
 * Creates, configures and starts a codec for a configuration.
 */
public interface MediaCodecAdapterFactory {
    MediaCodecAdapter createAdapter(MediaCodecAdapterConfig config) throws IOException;
}
