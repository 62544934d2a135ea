package com.bumptech.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.ImageFormat;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.YuvImage;
import android.media.Image;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;

import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.dorberia.pentabitessentials.logs_manager.AnalyticsLogger;
import com.dorberia.pentabitessentials.logs_manager.AppsKitSDKLogType;

/** The app's shared helpers: m, the in-app update manager of the app; c, logging an error. */
public final class d_2 {

    private d_2() {}

    public static AppUpdateManager m(Context context) {
        return AppUpdateManagerFactory.create(context);
    }

    /** Logs message (the exception's message appended) to the console at logType. */
    public static void c(Exception e, StringBuilder message, AnalyticsLogger logger, AppsKitSDKLogType logType) {
        message.append(e.getMessage());
        AnalyticsLogger.logToConsole(logType, message.toString());
    }

    /** The part width × height of the bitmap, turned by rotation degrees (the bitmap itself when nothing changes). */
    public static Bitmap K(Bitmap bitmap, int rotation, int width, int height) {
        if (rotation == 0 && width == bitmap.getWidth() && height == bitmap.getHeight()) {
            return bitmap;
        }
        Matrix matrix = new Matrix();
        matrix.postRotate(rotation);
        return Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, true);
    }

    /** The numbers of values as an int array, in order. */
    public static int[] F(java.util.Collection<? extends Number> values) {
        int[] result = new int[values.size()];
        int i = 0;
        for (Number value : values) {
            result[i++] = value.intValue();
        }
        return result;
    }

    /** The NV21 image as JPEG bytes (quality 100). */
    public static byte[] L(byte[] nv21, int width, int height) {
        YuvImage image = new YuvImage(nv21, ImageFormat.NV21, width, height, null);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        image.compressToJpeg(new Rect(0, 0, width, height), 100, out);
        return out.toByteArray();
    }

    /**
     * Copies one plane of a YUV_420_888 image into out, from offset on, pixelStride bytes apart: the Y plane
     * (full size) with stride 1, a chroma plane (half size each way) with stride 2.
     */
    public static void M(Image.Plane plane, int width, int height, byte[] out, int offset, int pixelStride) {
        ByteBuffer buffer = plane.getBuffer();
        buffer.rewind();
        int planeWidth = pixelStride == 1 ? width : width / 2;
        int planeHeight = pixelStride == 1 ? height : height / 2;
        int rowStride = plane.getRowStride();
        int inStride = plane.getPixelStride();
        int index = offset;
        for (int row = 0; row < planeHeight; row++) {
            int rowStart = row * rowStride;
            for (int col = 0; col < planeWidth; col++) {
                out[index] = buffer.get(rowStart + col * inStride);
                index += pixelStride;
            }
        }
    }
}
