package tasks;

import android.app.Activity;
import android.app.WallpaperManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.dorberia.wallpaper.R;
import com.example.appboilerplate.utils.WallpaperTarget;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Sets the image file at path as the wallpaper of the target screens (BOTH, HOME or LOCK). Blocking file and
 * wallpaper I/O: run it on an executor. The decoded bitmap is kept in out; the user is told the outcome on the
 * main thread.
 */
public final class WallpaperTask implements Runnable {
    public final String path;
    public final AtomicReference<Object> out;
    public final Activity activity;
    public final WallpaperTarget target;

    public WallpaperTask(String path, AtomicReference<Object> out, Activity activity, WallpaperTarget target) {
        this.path = path;
        this.out = out;
        this.activity = activity;
        this.target = target;
    }

    @Override
    public void run() {
        boolean applied = false;
        try {
            Bitmap bitmap = BitmapFactory.decodeFile(path);
            out.set(bitmap);
            if (bitmap != null) {
                int which = target == WallpaperTarget.HOME ? WallpaperManager.FLAG_SYSTEM
                        : target == WallpaperTarget.LOCK ? WallpaperManager.FLAG_LOCK
                        : WallpaperManager.FLAG_SYSTEM | WallpaperManager.FLAG_LOCK;
                WallpaperManager.getInstance(activity.getApplicationContext()).setBitmap(bitmap, null, true, which);
                applied = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        final boolean done = applied;
        new Handler(Looper.getMainLooper()).post(() -> Toast.makeText(activity,
                done ? R.string.wallpaper_applied_successfully : R.string.exception_message, Toast.LENGTH_SHORT).show());
    }
}
