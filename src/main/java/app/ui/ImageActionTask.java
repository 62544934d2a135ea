/*
 * Downloads the image behind ImagePreviewFragment.imageUrl and then shares it or saves it to the
 * gallery. It runs in two stages that are joined by a shared AtomicReference. Kinds 0 and 1 do a
 * blocking network read, which Android forbids on the main thread, so they must run on a worker
 * thread. After decoding, kind 0 posts kind 2 and kind 1 posts kind 3 to the fragment's
 * mainHandler, with the same reference. A failed download posts DialogOrToastTask kind 1 or 2
 * instead. Kind 2 writes the bitmap through GalleryImageSaver and opens a share chooser. Kind 3,
 * or any higher kind, saves to the gallery and confirms with a toast.
 */
package app.ui;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Handler;
import android.widget.Toast;
import android.view.View;

import androidx.core.content.FileProvider;

import com.example.appboilerplate.application.MyApplication;
import com.dorberia.pentabitessentials.utils.AppsKitSDKUtils;
import com.dorberia.wallpaper.R;

import app.logging.GalleryImageSaver;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.util.concurrent.atomic.AtomicReference;

public final class ImageActionTask implements Runnable {
    public final int kind;
    public final ImagePreviewFragment fragment;
    /**
     * Carries the decoded Bitmap from the worker thread to the main-thread stage; the atomic set
     * makes the value visible to that other thread.
     */
    public final AtomicReference result;

    public ImageActionTask(ImagePreviewFragment instance,
                    AtomicReference target,
                    int kind) {
        this.kind = kind;
        this.fragment = instance;
        this.result = target;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0://   download, then share
                AtomicReference result = this.result;
                ImagePreviewFragment fragment = this.fragment;
                Handler handler = fragment.mainHandler;
                // Try-with-resources closes the stream on success and on failure. Any exception,
                // whether from the URL, the connection or the read, ends in the error task instead
                // of the follow-up stage.
                try (InputStream inputStream = new URL(fragment.imageUrl).openConnection().getInputStream()) {
                    Bitmap bitmap = BitmapFactory.decodeStream(inputStream);
                    result.set(bitmap);
                    handler.post(new ImageActionTask(fragment, result, 2));
                } catch (Exception e) {
                    e.printStackTrace();
                    handler.post(new DialogOrToastTask(fragment, 1));
                }
                return;

            case 1://   download, then save
                AtomicReference bitmapReference = this.result;
                ImagePreviewFragment wallpaperFragment = this.fragment;
                Handler handler1 = wallpaperFragment.mainHandler;
                // This mirrors kind 0 but chains to kind 3 (save to gallery), and errors report
                // through the application-context toast of DialogOrToastTask kind 2.
                try (InputStream inputStream = new URL(wallpaperFragment.imageUrl).openConnection().getInputStream()) {
                    Bitmap bitmap = BitmapFactory.decodeStream(inputStream);
                    bitmapReference.set(bitmap);
                    handler1.post(new ImageActionTask(wallpaperFragment, bitmapReference, 3));
                } catch (Exception e) {
                    e.printStackTrace();
                    handler1.post(new DialogOrToastTask(wallpaperFragment, 2));
                }
                return;

            case 2:
                ImagePreviewFragment selectedWallpaperFragment = this.fragment;
                // The saved file's path is read from the singleton's savedPath right after
                // saveImage returns true, so the two calls must stay together.
                if (selectedWallpaperFragment.getContext() != null && GalleryImageSaver.getInstance().saveImage((Bitmap) this.result.get(), false)) {
                    String path = GalleryImageSaver.getInstance().savedPath;
                    try {
                        selectedWallpaperFragment.binding.getLoadingLayout().setVisibility(View.GONE);
                        // The authority is the package name plus ".provider", which has to match a
                        // FileProvider declared for the app; otherwise getUriForFile throws and
                        // the catch shows the error toast.
                        Uri uriForFile = FileProvider.getUriForFile(selectedWallpaperFragment.requireActivity(), selectedWallpaperFragment.requireActivity().getApplicationContext().getPackageName() + ".provider", new File(path));
                        Intent intent = new Intent();
                        intent.setAction("android.intent.action.SEND");
                        intent.putExtra("android.intent.extra.STREAM", uriForFile);
                        intent.setType("image/*");
                        // A flag value of 1 is Intent.FLAG_GRANT_READ_URI_PERMISSION, which lets
                        // the chosen app read the content URI.
                        intent.addFlags(1);
                        selectedWallpaperFragment.startActivity(Intent.createChooser(intent, "Share via"));
                    } catch (Exception e) {
                        selectedWallpaperFragment.binding.getLoadingLayout().setVisibility(View.GONE);
                        if (selectedWallpaperFragment.getContext() != null) {
                            Toast.makeText(selectedWallpaperFragment.requireContext(), selectedWallpaperFragment.getString(R.string.exception_message), Toast.LENGTH_SHORT).show();
                        }
                    }
                } else if (selectedWallpaperFragment.getContext() != null) {
                    selectedWallpaperFragment.binding.getLoadingLayout().setVisibility(View.GONE);
                    Toast.makeText(selectedWallpaperFragment.requireContext(), selectedWallpaperFragment.requireContext().getString(R.string.exception_message), Toast.LENGTH_SHORT).show();
                }
                return;

            default:
                ImagePreviewFragment host = this.fragment;
                // The host's context is checked before saving, so a detached fragment skips the
                // save and shows no error toast.
                if (host.getContext() != null && GalleryImageSaver.getInstance().saveToGallery((Bitmap) this.result.get(), "4k HD Wallpaper AI WallArt")) {
                    Toast.makeText(host.requireContext(), host.getString(R.string.save_text), Toast.LENGTH_SHORT).show();
                    host.binding.getLoadingLayout().setVisibility(View.GONE);
                    return;
                } else if (host.getContext() != null) {
                    // The application-context toast does not need the fragment to stay attached;
                    // the loading layout is hidden after it in both failure paths.
                    AppsKitSDKUtils.makeToast(MyApplication.appContext.getString(R.string.exception_message));
                }
                host.binding.getLoadingLayout().setVisibility(View.GONE);
        }
    }
}
