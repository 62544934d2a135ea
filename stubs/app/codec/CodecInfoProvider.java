// Stand-in for ExoPlayer's media codec list, under the package the app names (not served so): only what the app calls.
package app.codec;

import android.media.MediaCodecInfo;

/**
 * The device's media codecs, and which features a codec requires or supports.
 */
public interface CodecInfoProvider {
    int getCodecCount();

    MediaCodecInfo getCodecInfoAt(int index);

    boolean secureDecodersExplicit();

    boolean requiresFeature(String featureName, MediaCodecInfo.CodecCapabilities capabilities);

    boolean supportsFeature(String featureName, String codecName, MediaCodecInfo.CodecCapabilities capabilities);
}
