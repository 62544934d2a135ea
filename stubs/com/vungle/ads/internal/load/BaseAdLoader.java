// Stand-in for Vungle SDK internals (not served under these names): only what the app calls.
package com.vungle.ads.internal.load;

import com.vungle.ads.internal.downloader.DownloadRequest;

import java.util.ArrayList;
import java.util.List;

/** Loads an ad and its assets; keeps the assets that failed. */
public class BaseAdLoader {
    public final List<DownloadRequest> failedAssets = new ArrayList<>();
}
