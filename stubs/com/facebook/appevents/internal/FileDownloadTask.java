// Stand-in for Facebook SDK internals (synthetic members not in the served API): only what the app calls.
package com.facebook.appevents.internal;

import java.io.File;

/** Downloads a file; tells the callback the file when it is done. */
public final class FileDownloadTask {
    public interface Callback {
        void onComplete(File file);
    }
}
