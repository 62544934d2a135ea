// Stand-in for ExoPlayer internals (not served under this name): only what the app calls.
package render;

import android.graphics.SurfaceTexture;
import android.view.Surface;

import java.util.concurrent.CopyOnWriteArrayList;

/** Holds the texture that video frames are drawn to and the surface over it. */
public final class SurfaceTextureHost {
    public SurfaceTexture surfaceTexture;
    public Surface surface;
    public final CopyOnWriteArrayList<Object> listeners = new CopyOnWriteArrayList<>();
}
