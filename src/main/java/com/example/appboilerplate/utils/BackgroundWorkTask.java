/*
 * Runs one of two background jobs picked by taskType. For 0 it streams a URL into an .mp4 file
 * under the app's videos folder, and for any other value it clears pixels close to the touched
 * pixel's color from a DrawView bitmap. The target field must be set before execute: an
 * ExpoVideoPlayer for downloads, and a WeakReference to a DrawView otherwise. onPreExecute runs
 * first on the UI thread. doInBackground then does the work and sends percentages through
 * publishProgress to onProgressUpdate. Finally onPostExecute writes the file path or the new
 * bitmap back into the target's fields and views.
 */
package com.example.appboilerplate.utils;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.AsyncTask;
import android.util.Pair;
import android.widget.TextView;
import android.view.View;

import app.ai.wallpaper.DialogActionListener2;

import com.example.appboilerplate.activities.ExpoVideoPlayer;
import com.example.appboilerplate.application.MyApplication;
import com.mikhaellopez.circularprogressbar.CircularProgressBar;
import com.dorberia.pentabitessentials.logs_manager.AnalyticsLogger;
import com.dorberia.pentabitessentials.logs_manager.AppsKitSDKLogType;
import com.dorberia.pentabitessentials.utils.AppsKitSDKUtils;
import com.dorberia.wallpaper.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.net.HttpURLConnection;
import java.net.URL;

public final class BackgroundWorkTask extends AsyncTask {
    /**
     * Chooses the job in every callback. 0 downloads and any other value clears pixels, but only 1
     * also gets the progress and history setup in onPreExecute.
     */
    public final int taskType;
    /**
     * Holds the job's context and is cast according to taskType: an ExpoVideoPlayer for 0,
     * otherwise a WeakReference to a DrawView. It is read on both the worker and UI threads.
     */
    public Object target;

    public BackgroundWorkTask(int taskType) {
        this.taskType = taskType;
    }

    @Override
    public final Object doInBackground(Object[] params) {
        switch (this.taskType) {
            case 0:
                // Downloads a video into the app's "videos" folder
                String[] downloadArgs = (String[]) params;
                String url = downloadArgs[0];
                String fileName = downloadArgs[1];
                HttpURLConnection httpURLConnection = null;
                InputStream inputStream = null;
                FileOutputStream fileOutputStream = null;
                try {
                    httpURLConnection = (HttpURLConnection) new URL(url).openConnection();
                    httpURLConnection.connect();
                    // This is -1 when the server sends no length, and in that case no progress is
                    // published.
                    int contentLength = httpURLConnection.getContentLength();
                    // The folder sits in app-internal storage taken from the application instance
                    // and is created on first use.
                    File directory = new File(MyApplication.instance.getFilesDir(), "videos");
                    if (!directory.exists()) {
                        directory.mkdirs();
                    }
                    // An existing file with the same name is overwritten.
                    File outputFile = new File(directory, fileName + ".mp4");
                    inputStream = httpURLConnection.getInputStream();
                    fileOutputStream = new FileOutputStream(outputFile);
                    byte[] buffer = new byte[4096];
                    long downloaded = 0;
                    while (true) {
                        int read = inputStream.read(buffer);
                        if (read == -1) {
                            break;
                        }
                        downloaded += (long) read;
                        if (contentLength > 0) {
                            // Multiplying by 100 as a long before dividing avoids int overflow on
                            // large files. For example, 1,048,576 of 4,194,304 bytes gives 25.
                            publishProgress(new Integer[]{(int) ((100 * downloaded) / ((long) contentLength))});
                        }
                        fileOutputStream.write(buffer, 0, read);
                    }
                    // On success the streams are closed here. The finally block closes them again
                    // and ignores errors, so they are also released when the loop fails.
                    fileOutputStream.flush();
                    fileOutputStream.close();
                    inputStream.close();
                    return outputFile.getAbsolutePath();
                } catch (Exception e) {
                    AnalyticsLogger logger = AnalyticsLogger.getInstance();
                    AppsKitSDKLogType appsKitSDKLogType = AppsKitSDKLogType.ERROR;
                    StringBuilder sb = new StringBuilder("Error in Downloading : ");
                    sb.append(e);
                    logger.getClass();
                    AnalyticsLogger.logToConsole(appsKitSDKLogType, sb.toString());
                    return null;
                } finally {
                    try {
                        if (fileOutputStream != null) {
                            fileOutputStream.close();
                        }
                    } catch (Exception ignored) {
                    }
                    try {
                        if (inputStream != null) {
                            inputStream.close();
                        }
                    } catch (Exception ignored) {
                    }
                    // Runs on every path, including after the return value has been computed.
                    if (httpURLConnection != null) {
                        httpURLConnection.disconnect();
                    }
                }
            default:
                // Clears every pixel whose color is close to the touched pixel's
                Integer[] point = (Integer[]) params;
                // The DrawView's bitmap is read here from the worker thread through the weak
                // reference.
                WeakReference weakReference = (WeakReference) this.target;
                Bitmap bitmap = ((DrawView) weakReference.get()).bitmap;
                try {
                    // point holds x and then y. Coordinates outside the bitmap throw, and the
                    // catch below returns the unchanged bitmap.
                    int pixel = bitmap.getPixel(point[0].intValue(), point[1].intValue());
                    int width = bitmap.getWidth();
                    int height = bitmap.getHeight();
                    // One int per pixel in row-major order, so the pixel at (x, y) sits at y *
                    // width + x.
                    int[] pixels = new int[(width * height)];
                    bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
                    int alpha = Color.alpha(pixel);
                    int red = Color.red(pixel);
                    int green = Color.green(pixel);
                    int blue = Color.blue(pixel);
                    for (int y = 0; y < height; y++) {
                        for (int x = 0; x < width; x++) {
                            int index = (y * width) + x;
                            int color = pixels[index];
                            int pixelAlpha = Color.alpha(color);
                            int pixelRed = Color.red(color);
                            int pixelGreen = Color.green(color);
                            int pixelBlue = Color.blue(color);
                            // Each channel must lie strictly within 20 of the touched pixel's
                            // channel. For a touched red of 100, reds 81 to 119 match, while 80
                            // and 120 do not.
                            float alphaLow = (float) (alpha - 20);
                            float alphaValue = (float) pixelAlpha;
                            if (alphaLow < alphaValue && alphaValue < ((float) (alpha + 20))) {
                                float redLow = (float) (red - 20);
                                float redValue = (float) pixelRed;
                                if (redLow < redValue && redValue < ((float) (red + 20))) {
                                    float greenLow = (float) (green - 20);
                                    float greenValue = (float) pixelGreen;
                                    if (greenLow < greenValue && greenValue < ((float) (green + 20))) {
                                        float blueLow = (float) (blue - 20);
                                        float blueValue = (float) pixelBlue;
                                        if (blueLow < blueValue && blueValue < ((float) (blue + 20))) {
                                            // Zero is fully transparent, so matching pixels become
                                            // clear.
                                            pixels[index] = 0;
                                        }
                                    }
                                }
                            }
                        }
                    }
                    // The result is a new ARGB_8888 bitmap and the source bitmap is not modified,
                    // so the bitmap pushed to history in onPreExecute keeps the pre-clear pixels.
                    bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                    bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
                    return bitmap;
                } catch (Exception e) {
                    // On failure the DrawView's current bitmap is returned, so onPostExecute still
                    // re-enables the button and hides progress.
                    return ((DrawView) weakReference.get()).bitmap;
                }
        }
    }

    @Override
    public final void onPostExecute(Object result) {
        switch (this.taskType) {
            case 0:
                String path = (String) result;
                ExpoVideoPlayer expoVideoPlayer = (ExpoVideoPlayer) this.target;
                // A null path means the download failed. With no player there is nothing to
                // update.
                if (path == null || expoVideoPlayer == null) {
                    if (expoVideoPlayer != null) {
                        // State 3 marks failure here and state 2 below marks success.
                        expoVideoPlayer.downloadState = 3;
                        AppsKitSDKUtils.makeToast(expoVideoPlayer.getString(R.string.oops_something_when_wrong));
                        return;
                    }
                    return;
                }
                // The saved path is kept on the player and also handed to the listener of the open
                // text.
                expoVideoPlayer.downloadedPath = path;
                expoVideoPlayer.downloadState = 2;
                expoVideoPlayer.getBinding().statusText.setText(expoVideoPlayer.getString(R.string.download_successful));
                ((TextView) expoVideoPlayer.getBinding().openText).setVisibility(View.VISIBLE);
                ((TextView) expoVideoPlayer.getBinding().openText).setOnClickListener(new DialogActionListener2(expoVideoPlayer, path));
                return;
            default:
                Bitmap bitmap = (Bitmap) result;
                super.onPostExecute(bitmap);
                WeakReference weakReference = (WeakReference) this.target;
                DrawView drawView = (DrawView) weakReference.get();
                // The view may have been collected while the task ran, and then the result is
                // dropped.
                if (drawView == null) {
                    return;
                }
                drawView.bitmap = bitmap;
                // Re-enables the action button and hides the progress view, and invalidate redraws
                // the view with the new bitmap.
                drawView.actionButton.setEnabled(true);
                drawView.progressView.setVisibility(View.INVISIBLE);
                drawView.invalidate();
                return;
        }
    }

    @Override
    public void onPreExecute() {
        switch (this.taskType) {
            // Only type 1 shows progress and pushes a history entry. Other non-zero types still
            // clear pixels in doInBackground but skip this setup.
            case 1:
                super.onPreExecute();
                // The pushed pair has a null first member and the bitmap as it was before
                // clearing, so the earlier image stays on the history stack.
                WeakReference weakReference = (WeakReference) this.target;
                ((DrawView) weakReference.get()).progressView.setVisibility(View.VISIBLE);
                ((DrawView) weakReference.get()).history.push(new Pair<>(null, ((DrawView) weakReference.get()).bitmap));
                return;
            default:
                super.onPreExecute();
                return;
        }
    }

    @Override
    public void onProgressUpdate(Object[] values) {
        switch (this.taskType) {
            case 0:
                // values carries the percentage from doInBackground. The same number drives the
                // text, such as "25 %", and the circular bar.
                int progress = ((Integer[]) values)[0];
                ExpoVideoPlayer expoVideoPlayer = (ExpoVideoPlayer) this.target;
                if (expoVideoPlayer != null) {
                    StringBuilder sb = new StringBuilder();
                    sb.append(progress);
                    sb.append(" %");
                    expoVideoPlayer.getBinding().progressText.setText(sb.toString());
                    ((CircularProgressBar) expoVideoPlayer.getBinding().progressBar).setProgress((float) progress);
                    return;
                }
                return;
            default:
                super.onProgressUpdate(values);
                return;
        }
    }
}
