package imageengine;

import com.bumptech.glide.load.engine.GlideException;

/**
 * Why an image load failed, as handed to the app's image listeners.
 */
public final class DecodeLock {
    public final GlideException error;

    public DecodeLock(GlideException error) {
        this.error = error;
    }
}
