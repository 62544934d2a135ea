/*
 * Downloads the generated image and reports the outcome on the UI thread, choosing its work by
 * mode. Mode 0 must run off the main thread; ResultActionListener starts it on a single-thread
 * executor. It streams the URL held in the fragment's defaultPrompt into a new JPEG in the app's
 * external Pictures folder. It then posts a DispatchRunnable built with 15 and the file Uri, or a
 * mode-1 ImageDownloader, back to the UI thread. Mode 1 hides the progress overlay and shows a
 * "something went wrong" toast.
 */
package app.ai.wallpaper;

import android.app.Activity;
import android.net.Uri;
import android.os.Environment;
import android.util.Log;
import android.widget.FrameLayout;
import android.widget.Toast;
import android.view.View;

import app.dispatch.DispatchRunnable;

import com.dorberia.pentabitessentials.logs_manager.AnalyticsLogger;
import com.dorberia.pentabitessentials.logs_manager.AppsKitSDKLogType;
import com.dorberia.wallpaper.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;

public final class ImageDownloader implements Runnable {
    public final ResultFragment owner;
    public final int mode;

    public ImageDownloader(ResultFragment fragment, int mode) {
        this.mode = mode;
        this.owner = fragment;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0:
                ResultFragment resultFragment = owner;
                // In this mode the fragment's defaultPrompt is read as the image URL.
                String imageUrl = resultFragment.defaultPrompt;
                Uri uri = null;
                try {
                    URLConnection conn = new URL(imageUrl).openConnection();
                    conn.connect();

                    File file = new File(resultFragment.requireActivity().getExternalFilesDir(
                            Environment.DIRECTORY_PICTURES),
                            "downloaded_image_" + System.currentTimeMillis() + ".jpg");

                    try (InputStream in = conn.getInputStream();
                         FileOutputStream out = new FileOutputStream(file)) {

                        // Copies in 4096-byte chunks until read returns -1. The try-with-resources
                        // block closes both streams even when a read or write fails.
                        byte[] buffer = new byte[4096];
                        int len;
                        while ((len = in.read(buffer)) != -1) out.write(buffer, 0, len);
                    }

                    uri = Uri.fromFile(file);
                } catch (Exception e) {
                    e.printStackTrace();
                    Log.e("OPEN_AI", "Exception: ", e);
                }

                Activity activity = resultFragment.getActivity();
                // If the fragment has detached during the download, nothing is posted and the
                // overlay is left as it is.
                if (activity == null) {
                    break;
                }
                if (uri != null) {
                    AnalyticsLogger.getInstance().
                            logWithTag("OPEN_AI", AppsKitSDKLogType.INFO, "uri: " + uri);
                    activity.runOnUiThread(new DispatchRunnable(15, resultFragment, uri));
                } else {
                    // Mode 1 touches views, so it is only ever queued here through runOnUiThread.
                    activity.runOnUiThread(new ImageDownloader(resultFragment, 1));
                }
                break;
            default:
                ((FrameLayout) owner.binding.progressOverlay).setVisibility(View.GONE);
                Toast.makeText(owner.requireContext(), owner.getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
                break;
        }
    }
}
