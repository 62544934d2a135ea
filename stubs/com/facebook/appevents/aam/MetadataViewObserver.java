// Stand-in for the Facebook SDK's automatic advanced matching (not used by the app's build): only what the app calls.
package com.facebook.appevents.aam;

import android.view.View;

/** Watches an activity's views for matching metadata; the stand-in collects none. */
public final class MetadataViewObserver {
    /** Processes the newly focused view; the stand-in reads nothing from it. */
    public static void a(View view, MetadataViewObserver observer) {
    }
}
