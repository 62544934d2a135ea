// Stand-in for Facebook SDK internals (minified members not in the served API): only what the app calls.
package com.facebook;

import android.content.Intent;

/** Routes activity results to the callbacks registered for them. */
public interface CallbackManager {
    boolean onActivityResult(int requestCode, int resultCode, Intent data);

    /** One activity result. */
    final class ActivityResultParameters {
        public final int requestCode;
        public final int resultCode;
        public final Intent data;

        public ActivityResultParameters(int requestCode, int resultCode, Intent data) {
            this.requestCode = requestCode;
            this.resultCode = resultCode;
            this.data = data;
        }
    }
}
