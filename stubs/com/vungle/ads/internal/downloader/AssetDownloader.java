// Stand-in for Vungle SDK internals (not served under these names): only what the app calls.
package com.vungle.ads.internal.downloader;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;

/** Fetches an asset into its file and tells the listener. */
public class AssetDownloader {
    public static void a(DownloadRequest request, AssetDownloader downloader, AssetDownloadListener listener) {
        File file = new File(request.path);
        try (InputStream in = new URL(request.url).openStream(); OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
        } catch (Exception e) {
            if (listener != null) {
                listener.onError(new AssetDownloadListener.DownloadError(e), request);
            }
            return;
        }
        if (listener != null) {
            listener.onSuccess(file, request);
        }
    }
}
