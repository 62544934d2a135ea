package com.example.appboilerplate.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Saves edited images as PNG files under the app's Pictures folder, in the directory set last.
 */
public final class ImageFileUtils {
    private static ImageFileUtils instance;

    public String directoryName = "Wallpaper_App";

    public static ImageFileUtils getInstance() {
        if (instance == null) {
            instance = new ImageFileUtils();
        }
        return instance;
    }

    public void setDirectoryName(String directoryName) {
        this.directoryName = directoryName;
    }

    /** Writes the bitmap and returns the file's path, or null when it could not be written. */
    public String saveBitmap(Context context, Bitmap bitmap) {
        File base = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (base == null) {
            base = context.getFilesDir();
        }
        File dir = new File(base, directoryName);
        if (!dir.exists() && !dir.mkdirs()) {
            return null;
        }
        String name = new SimpleDateFormat("yyyyMMdd_HHmmss_SSS", Locale.US).format(new Date()) + ".png";
        File file = new File(dir, name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            if (!bitmap.compress(Bitmap.CompressFormat.PNG, 100, out)) {
                return null;
            }
            return file.getAbsolutePath();
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }
}
