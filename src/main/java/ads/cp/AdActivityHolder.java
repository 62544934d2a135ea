package ads.cp;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.example.appboilerplate.ai_module.AIStickerActivity;

/**
 * Told when an image the activity asked for is loaded. Kind 0: the cross-promotion ad screen, whose ad
 * image is now showing (AdCloseRunnable mode 0), or failed to load (mode 1 closes the screen). Kind 1:
 * the sticker editor, whose loading animation is hidden once its background image is in.
 */
public final class AdActivityHolder implements RequestListener<Object> {
    public final Object activity;
    public final int kind;

    public AdActivityHolder(Object activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public boolean onLoadFailed(GlideException e, Object model, Target<Object> target, boolean isFirstResource) {
        if (kind == 0) {
            new Handler(Looper.getMainLooper()).post(new AdCloseRunnable(this, 1));
        } else {
            ((AIStickerActivity) activity).binding.getAnimationContainer().setVisibility(View.GONE);
        }
        // Glide still shows its error placeholder, if any.
        return false;
    }

    @Override
    public boolean onResourceReady(Object resource, Object model, Target<Object> target, DataSource dataSource,
            boolean isFirstResource) {
        if (kind == 0) {
            new Handler(Looper.getMainLooper()).post(new AdCloseRunnable(this, 0));
        } else {
            ((AIStickerActivity) activity).binding.getAnimationContainer().setVisibility(View.GONE);
        }
        // Glide still puts the image into the view.
        return false;
    }
}
