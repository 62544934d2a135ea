/*
 * Adapts Glide's typed bitmap callback to an untyped one: the Bitmap override drops the transition
 * and forwards the bitmap to the abstract Object overload, which subclasses implement along with
 * onLoadCleared.
 */
package targets;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

/**
 * Glide bitmap target whose subclasses take the loaded bitmap (as Object) without the transition.
 */
public abstract class ImageTarget extends CustomTarget<Bitmap> {
    public final int kind;

    public ImageTarget(int kind) {
        this.kind = kind;
    }

    public abstract void onResourceReady(@NonNull Object resource);

    /**
     * Glide calls this overload, and the transition argument is discarded.
     */
    @Override
    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
        onResourceReady(resource);
    }

    @Override
    public abstract void onLoadCleared(@Nullable Drawable placeholder);
}
