package app.activity;

import android.app.Activity;

/**
 * Told when an activity becomes available to the app and when it stops.
 */
public interface ActivityListener {
    void onActivityAvailable(Activity activity);

    void onActivityStopped(Activity activity);
}
