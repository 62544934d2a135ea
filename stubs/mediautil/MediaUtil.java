// Stand-in for ExoPlayer internals (not served under this name): only what the app calls.
package mediautil;

import android.media.AudioFormat;
import android.media.MediaDrm;
import android.os.Build;

import java.util.Objects;

/** Small media helpers. */
public final class MediaUtil {
    public static final int sdkInt = Build.VERSION.SDK_INT;

    private MediaUtil() {
    }

    public static boolean areEqual(Object a, Object b) {
        return Objects.equals(a, b);
    }

    public static int ceilDivide(int numerator, int denominator) {
        return (numerator + denominator - 1) / denominator;
    }

    /** The number at the end of a diagnostics string ("..._neg_123" is -123); 0 when there is none. */
    public static int errorCodeFromDiagnosticsInfo(String diagnosticsInfo) {
        if (diagnosticsInfo == null) {
            return 0;
        }
        String[] parts = diagnosticsInfo.split("_");
        int count = parts.length;
        if (count < 2) {
            return 0;
        }
        boolean negative = count >= 3 && "neg".equals(parts[count - 2]);
        try {
            int value = Integer.parseInt(parts[count - 1]);
            return negative ? -value : value;
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * Groups a MediaDrm error code: 6002 provisioning, 6003 content (keys), 6004 license,
     * 6005 disallowed by output protection or security level, 6006 anything else.
     */
    public static int errorCodeForMediaDrmErrorCode(int mediaDrmErrorCode) {
        switch (mediaDrmErrorCode) {
            case MediaDrm.ErrorCodes.ERROR_PROVISIONING_CERTIFICATE:
            case MediaDrm.ErrorCodes.ERROR_PROVISIONING_CONFIG:
            case MediaDrm.ErrorCodes.ERROR_PROVISIONING_PARSE:
            case MediaDrm.ErrorCodes.ERROR_PROVISIONING_REQUEST_REJECTED:
            case MediaDrm.ErrorCodes.ERROR_PROVISIONING_RETRY:
                return 6002;
            case MediaDrm.ErrorCodes.ERROR_KEY_EXPIRED:
            case MediaDrm.ErrorCodes.ERROR_NO_KEY:
            case MediaDrm.ErrorCodes.ERROR_INIT_DATA:
                return 6003;
            case MediaDrm.ErrorCodes.ERROR_LICENSE_PARSE:
            case MediaDrm.ErrorCodes.ERROR_LICENSE_POLICY:
            case MediaDrm.ErrorCodes.ERROR_LICENSE_RELEASE:
            case MediaDrm.ErrorCodes.ERROR_LICENSE_REQUEST_REJECTED:
            case MediaDrm.ErrorCodes.ERROR_LICENSE_RESTORE:
            case MediaDrm.ErrorCodes.ERROR_LICENSE_STATE:
                return 6004;
            case MediaDrm.ErrorCodes.ERROR_INSUFFICIENT_OUTPUT_PROTECTION:
            case MediaDrm.ErrorCodes.ERROR_INSUFFICIENT_SECURITY:
                return 6005;
            default:
                return 6006;
        }
    }

    /** Bytes of one PCM frame: sample size of the encoding times the channel count. */
    public static int pcmFrameSize(int pcmEncoding, int channelCount) {
        switch (pcmEncoding) {
            case AudioFormat.ENCODING_PCM_8BIT:
                return channelCount;
            case AudioFormat.ENCODING_PCM_16BIT:
                return channelCount * 2;
            case AudioFormat.ENCODING_PCM_24BIT_PACKED:
                return channelCount * 3;
            case AudioFormat.ENCODING_PCM_32BIT:
            case AudioFormat.ENCODING_PCM_FLOAT:
                return channelCount * 4;
            default:
                throw new IllegalArgumentException("Not a PCM encoding: " + pcmEncoding);
        }
    }
}
