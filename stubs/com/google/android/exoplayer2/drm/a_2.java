// Stand-in for an ExoPlayer internal type (obfuscated name): a DRM session waiting on provisioning, only what
// app/codec/ProtoAnnotationLoader.kt calls.
package com.google.android.exoplayer2.drm;

public interface a_2 {
    /** Provisioning failed with this error; errorSource tells where it came from. */
    void i(Exception error, int errorSource);
}
