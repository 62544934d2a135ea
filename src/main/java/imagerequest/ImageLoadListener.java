package imagerequest;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import imageengine.DecodeLock;
import imagetransition.Transition;

/**
 * The app's image load listener: Glide's two results passed on in short form. Both return false, so Glide still
 * places the image or the error drawable itself.
 */
public interface ImageLoadListener extends RequestListener<Object> {

    void onLoadFailed(DecodeLock error);

    void onResourceReady(Object resource, Object model, Transition dataSource);

    @Override
    default boolean onLoadFailed(GlideException e, Object model, Target<Object> target, boolean isFirstResource) {
        onLoadFailed(new DecodeLock(e));
        return false;
    }

    @Override
    default boolean onResourceReady(Object resource, Object model, Target<Object> target, DataSource dataSource,
                                    boolean isFirstResource) {
        onResourceReady(resource, model, new Transition(dataSource));
        return false;
    }
}
