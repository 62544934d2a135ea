// Stand-in for Firebase Remote Config internals (not served): only what the app calls.
package com.google.firebase.remoteconfig.internal;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

/** Fetches the remote config; remembers when it last fetched and the headers it sends. */
public final class ConfigFetchHandler {
    public Date lastFetchTime;
    public final Map<String, String> customHeaders = new HashMap<>();

    /** A fetch started at date has finished: a success records the time; the outcome is passed on. */
    public static Task c(ConfigFetchHandler handler, Date date, Task task) {
        if (!task.isSuccessful()) {
            return Tasks.forException(task.getException() != null ? task.getException()
                    : new IllegalStateException("Fetch failed"));
        }
        handler.lastFetchTime = date;
        return Tasks.forResult(task.getResult());
    }

    /** A fetch with the given headers: they are kept for the next request; the outcome is passed on. */
    public static Task d(ConfigFetchHandler handler, HashMap<String, String> headers, Task task) {
        handler.customHeaders.clear();
        handler.customHeaders.putAll(headers);
        return task;
    }
}
