package mediacodec;

/**
 * A started media codec made ready for use.
 */
public interface MediaCodecAdapter {
}
