package codec;

import android.media.MediaCodecInfo;

/**
 * Lists the device's media codecs and answers which ones a secure or plain decode may use.
 */
public interface CodecInfoProvider {
    int getCodecCount();

    MediaCodecInfo getCodecInfoAt(int index);

    boolean isSecureAvcSupported(String codecName, String mimeType, MediaCodecInfo.CodecCapabilities capabilities);

    boolean secureDecodersExplicit();

    boolean isCodecSupported(String codecName, MediaCodecInfo.CodecCapabilities capabilities);
}
