// Stand-in for Firebase Crashlytics internals (not served): only what the app calls.
package com.google.firebase.crashlytics.internal.metadata;

import java.util.ArrayList;
import java.util.List;

/** Metadata attached to crash reports; b replaces the rollout entries. */
public class UserMetadata {
    public final List<Object> rolloutsState = new ArrayList<>();

    public static void b(UserMetadata metadata, List entries) {
        synchronized (metadata.rolloutsState) {
            metadata.rolloutsState.clear();
            metadata.rolloutsState.addAll(entries);
        }
    }
}
