// Stand-in for ExoPlayer internals (not served under this name): only what the app calls.
package player;

import com.google.android.exoplayer2.drm.DrmInitData;

/** A media format: size of video (-1 when unknown) and its DRM data. */
public final class Format {
    public final String sampleMimeType;
    public final int width;
    public final int height;
    public final DrmInitData drmInitData;

    public Format(String sampleMimeType, int width, int height, DrmInitData drmInitData) {
        this.sampleMimeType = sampleMimeType;
        this.width = width;
        this.height = height;
        this.drmInitData = drmInitData;
    }

    /** width * height, or -1 when either is unknown. */
    public int pixelCount() {
        return width == -1 || height == -1 ? -1 : width * height;
    }
}
