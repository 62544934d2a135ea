// Stand-in for Google DataTransport's runtime (renamed package, not served): only what the app calls.
package runtime;

import android.content.Context;

import cct.Destinations;

public final class TransportRuntime {
    private static volatile TransportRuntime instance;

    public final Context context;

    private TransportRuntime(Context context) {
        this.context = context;
    }

    public static void initialize(Context context) {
        if (instance == null) {
            synchronized (TransportRuntime.class) {
                if (instance == null) {
                    instance = new TransportRuntime(context.getApplicationContext());
                }
            }
        }
    }

    public static TransportRuntime getInstance() {
        if (instance == null) {
            throw new IllegalStateException("Not initialized!");
        }
        return instance;
    }

    /**
     * Its transports only log each event, unlike DataTransport's, which queue events for upload to
     * destination.
     */
    public TransportFactory newFactory(Destinations destination) {
        return new TransportFactory(destination);
    }
}
