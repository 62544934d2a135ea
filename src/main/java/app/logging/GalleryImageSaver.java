/*
 * Saves bitmaps as PNG either to the shared gallery or to app-private directories, and loads them
 * back from the private temp directory. One lazily created instance keeps the album name and the
 * last saved path in fields that each save overwrites. build turns those same two fields into a
 * Product's id and type. Before Android Q, gallery saves write plain files under DCIM; from Q on
 * they go through MediaStore.
 */
package app.logging;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.ContextWrapper;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;

import app.media.StringUtils;

import com.example.appboilerplate.application.MyApplication;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.Objects;

public final class GalleryImageSaver {
    public static GalleryImageSaver instance;

    public String albumName;
    public String savedPath;

    public static GalleryImageSaver getInstance() {
        if (instance == null) {
            instance = new GalleryImageSaver();
            instance.albumName = "4k HD Wallpaper AI WallArt";
        }

        return instance;
    }


    /**
     * The album name becomes the product id and the last saved path the product type; the
     * first_party check runs before the null checks, so that type fails even when an id is set.
     */
    public Product build() {
        if ("first_party".equals(savedPath)) {
            throw new IllegalArgumentException("Serialized doc id must be provided for first party"
                    + " products.");
        } else if (albumName == null) {
            throw new IllegalArgumentException("Product id must be provided.");
        } else if (savedPath == null) {
            throw new IllegalArgumentException("Product type must be provided.");
        }

        return new Product(this);
    }


    public boolean saveToGallery(Bitmap bitmapImage, String albumName) {
        boolean saved;
        this.albumName = albumName;

        // The name has one-second resolution, so two saves in the same second produce the same
        // name.
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(new Date());

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), this.albumName);
            if (!dir.exists())
                dir.mkdirs();

            File file = new File(dir, StringUtils.concat(timeStamp, ".png"));
            saved = false;

            try {
                // createNewFile returns false when the file already exists, so a second save in
                // the same second writes nothing and returns false.
                if (file.createNewFile()) {
                    try (FileOutputStream fos = new FileOutputStream(file)) {
                        // The PNG bytes are buffered in memory and then written in one call; the
                        // quality value 100 has no effect on lossless PNG.
                        ByteArrayOutputStream baos = new ByteArrayOutputStream();
                        bitmapImage.compress(Bitmap.CompressFormat.PNG, 100, baos);
                        fos.write(baos.toByteArray());
                        fos.flush();
                        saved = true;

                        savedPath = file.getPath();
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                saved = false;
            }
        } else {
            String galleryAlbumName = this.albumName;

            ContentResolver resolver = MyApplication.instance.getContentResolver();
            ContentValues contentValues = new ContentValues();
            // The display name carries only the timestamp; the PNG type comes from the MIME type
            // column.
            contentValues.put(MediaStore.MediaColumns.DISPLAY_NAME, timeStamp);
            contentValues.put(MediaStore.MediaColumns.MIME_TYPE, "image/png");
            contentValues.put(MediaStore.MediaColumns.RELATIVE_PATH, "DCIM/".concat(galleryAlbumName));

            // The gallery entry exists from this insert on, before any bytes are written, which is
            // why a failed write below deletes it.
            Uri imageUri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);

            saved = false;
            try {
                try (OutputStream fos = resolver.openOutputStream(imageUri)) {
                    bitmapImage.compress(Bitmap.CompressFormat.PNG, 100, fos);
                    fos.flush();
                }
                // An exception after this point, in the path lookup, leaves the result true.
                saved = true;

                // A null path from the lookup makes new File throw, which reaches the catch with
                // the result already true.
                String realFilePath = getRealPathFromUri(imageUri);
                File f = new File(realFilePath);

                savedPath = f.getAbsolutePath();
            } catch (Exception e) {
                // A failure before the write finished removes the inserted entry so no empty image
                // is left; a failure afterwards keeps the image but clears the recorded path.
                if (!saved) {
                    if (imageUri != null) {
                        resolver.delete(imageUri, null, null);
                    }
                } else {
                    savedPath = null;
                }
            }

        }

        return saved;
    }

    /**
     * Names the file by the current time in the same yyyyMMdd_HHmmss form as gallery saves.
     */
    public boolean saveImage(Bitmap bitmapImage, boolean tempDirectory) {
        return saveImageToFile(new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(Calendar.getInstance().getTime()), bitmapImage, tempDirectory);
    }

    public boolean saveImageToFile(String filename, Bitmap bitmapImage, boolean tempDirectory) {
        Objects.requireNonNull(MyApplication.instance);
        ContextWrapper cw = new ContextWrapper(MyApplication.instance);

        File directory;
        // getDir creates the directory if it is missing; tempDirectory true selects the directory
        // that loadTempImage reads.
        if (!tempDirectory) {
            directory = cw.getDir("imageDir", Context.MODE_PRIVATE);
        } else {
            directory = cw.getDir("temp", Context.MODE_PRIVATE);
        }

        File filePath = new File(directory, StringUtils.concat(filename, ".png"));

        FileOutputStream fos = null;
        boolean errorOnSave = false;

        // Failures to open, compress or close all count as errors; close runs in finally, so the
        // stream is released either way.
        try {
            fos = new FileOutputStream(filePath);
            bitmapImage.compress(Bitmap.CompressFormat.PNG, 100, fos);
        } catch (Exception e) {
            e.printStackTrace();
            errorOnSave = true;
        } finally {
            try {
                if (fos != null) {
                    fos.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
                errorOnSave = true;
            }
        }

        // The path is recorded whether or not the save succeeded; only the return value tells the
        // two apart.
        savedPath = filePath.getAbsolutePath();

        return !errorOnSave;
    }

    /**
     * Looks up the file system path that MediaStore stores in its DATA column for the entry, and
     * returns null when the query gives no cursor.
     */
    public static String getRealPathFromUri(Uri uri) {
        String[] projection = {MediaStore.Images.Media.DATA};

        ContentResolver contentResolver = MyApplication.instance.getContentResolver();

        Cursor cursor = contentResolver.query(uri, projection, null, null, null);
        if (cursor == null) return null;
        int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
        // Reads the first row; the cursor is closed before returning.
        cursor.moveToFirst();
        String s = cursor.getString(column_index);
        cursor.close();
        return s;
    }

    /**
     * Reads a PNG written by saveImageToFile with tempDirectory true; the name is given without
     * the .png extension.
     */
    public static Bitmap loadTempImage(String filename) {
        Objects.requireNonNull(MyApplication.instance);
        ContextWrapper cw = new ContextWrapper(MyApplication.instance);

        File directory = cw.getDir("temp", Context.MODE_PRIVATE);
        File filePath = new File(directory, filename.concat(".png"));

        // A missing file and a decode exception both give null.
        if (!filePath.exists()) {
            Log.e("error", "File Null or not exist");
            return null;
        }

        try {
            return BitmapFactory.decodeFile(filePath.getAbsolutePath());
        } catch (Exception ex) {
            Log.e("error", ex.getMessage());
            ex.printStackTrace();
            return null;
        }
    }

}
