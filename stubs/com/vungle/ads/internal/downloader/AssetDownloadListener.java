// Stand-in for Vungle SDK internals (not served under these names): only what the app calls.
package com.vungle.ads.internal.downloader;

import java.io.File;

public interface AssetDownloadListener {
    void onSuccess(File file, DownloadRequest request);

    void onError(DownloadError error, DownloadRequest request);

    /** Why a download failed. */
    class DownloadError {
        public final Throwable cause;

        public DownloadError(Throwable cause) {
            this.cause = cause;
        }
    }
}
