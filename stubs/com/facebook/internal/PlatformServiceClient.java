// Stand-in for Facebook SDK internals (not served under these names): only what the app calls.
package com.facebook.internal;

import android.os.Bundle;

/** A client of the Facebook app's platform service. */
public class PlatformServiceClient {
    /** Told the service's reply (null when there was none). */
    public interface CompletedListener {
        void completed(Bundle result);
    }
}
