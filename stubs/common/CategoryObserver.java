// Stand-in for ML Kit / MediaPipe internals (not served under this name): only what the app calls.
package common;

import android.content.Context;

/** The ML Kit context: the application context detectors work in. */
public class CategoryObserver {
    private final Context context;

    public CategoryObserver(Context context) {
        this.context = context.getApplicationContext();
    }

    public Context getContext() {
        return context;
    }
}
