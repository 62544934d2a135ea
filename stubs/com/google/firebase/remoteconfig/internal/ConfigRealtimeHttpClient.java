// Stand-in for Firebase Remote Config internals (not served): only what the app calls.
package com.google.firebase.remoteconfig.internal;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

/** The realtime config connection: set up once both its prerequisite tasks succeeded. */
public final class ConfigRealtimeHttpClient {
    public boolean connected;

    public static Task a(ConfigRealtimeHttpClient client, Task<?> installationTask, Task task) {
        if (!installationTask.isSuccessful()) {
            return Tasks.forException(new IllegalStateException("Installation is not ready", installationTask.getException()));
        }
        if (!task.isSuccessful()) {
            return Tasks.forException(new IllegalStateException("Connection is not ready", task.getException()));
        }
        client.connected = true;
        return Tasks.forResult(null);
    }
}
