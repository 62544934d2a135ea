// Stand-in for Vungle SDK internals (not served under these names): only what the app calls.
package com.vungle.ads.internal.downloader;

/** An asset to fetch and the file it goes to. */
public class DownloadRequest {
    public final String url;
    public final String path;

    public DownloadRequest(String url, String path) {
        this.url = url;
        this.path = path;
    }
}
