// Stand-in for ML Kit selfie segmentation (not served; no model here): only what the app calls, under the
// (minified) names it calls. Instead of a model, segment() marks as foreground the pixels whose colour is far
// from the image border's average colour.
package com.google.mlkit.vision.segmentation.internal;

import android.graphics.Bitmap;
import android.graphics.Color;

import com.google.android.gms.tasks.CancellationToken;
import com.google.android.gms.tasks.CancellationTokenSource;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;

public class SegmenterImpl {
    /** Colour distance (0..441) from the border colour at which a pixel counts fully as foreground. */
    private static final float FULL_DISTANCE = 96f;

    /** The task the segmenter was made for. */
    public final Object a;
    /** Set once the segmenter is closed. */
    public final AtomicBoolean b = new AtomicBoolean();
    /** Runs work off the caller's thread. */
    public final TaskRunner c = new TaskRunner();
    /** Cancels work still queued when the segmenter closes. */
    public final CancellationTokenSource d = new CancellationTokenSource();
    /** Where the work runs. */
    public final Executor e_3;

    public SegmenterImpl(Object task, Executor executor) {
        this.a = task;
        this.e_3 = executor;
    }

    /**
     * Foreground confidence per pixel, row by row (width × height values in 0..1): how far each pixel's
     * colour is from the average colour of the image's outer row and column of pixels.
     */
    public float[] segment(Bitmap bitmap) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        long r = 0, g = 0, bl = 0, n = 0;
        for (int x = 0; x < width; x++) {
            for (int y : new int[]{0, height - 1}) {
                int p = pixels[y * width + x];
                r += Color.red(p);
                g += Color.green(p);
                bl += Color.blue(p);
                n++;
            }
        }
        for (int y = 1; y < height - 1; y++) {
            for (int x : new int[]{0, width - 1}) {
                int p = pixels[y * width + x];
                r += Color.red(p);
                g += Color.green(p);
                bl += Color.blue(p);
                n++;
            }
        }
        float br = n == 0 ? 0 : (float) r / n;
        float bg = n == 0 ? 0 : (float) g / n;
        float bb = n == 0 ? 0 : (float) bl / n;
        float[] mask = new float[pixels.length];
        for (int i = 0; i < pixels.length; i++) {
            int p = pixels[i];
            float dr = Color.red(p) - br;
            float dg = Color.green(p) - bg;
            float db = Color.blue(p) - bb;
            float distance = (float) Math.sqrt(dr * dr + dg * dg + db * db);
            mask[i] = Math.min(1f, distance / FULL_DISTANCE);
        }
        return mask;
    }

    public static class TaskRunner {
        /** Runs the callable on the executor; the task fails if the token is cancelled before it starts. */
        public <T> Task<T> a(Executor executor, Callable<T> callable, CancellationToken token) {
            TaskCompletionSource<T> source = new TaskCompletionSource<>();
            executor.execute(() -> {
                if (token != null && token.isCancellationRequested()) {
                    source.trySetException(new java.util.concurrent.CancellationException("Segmenter closed"));
                    return;
                }
                try {
                    source.trySetResult(callable.call());
                } catch (Exception e) {
                    source.trySetException(e);
                }
            });
            return source.getTask();
        }
    }
}
