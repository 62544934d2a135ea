// Stand-in for Google DataTransport's backend-discovery service (not served): only what the app calls. Its
// manifest entry's "backend:" meta-data name the backends.
package com.google.android.datatransport.runtime.backends;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class TransportBackendDiscovery extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
