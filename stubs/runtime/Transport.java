// Stand-in for Google DataTransport's transport (renamed package, not served): only what the app calls.
// There is no upload service here: an event sent is written to the log.
package runtime;

import android.util.Log;

import encoding.Encoding;

public final class Transport {
    public final String name;
    public final Encoding encoding;
    public final Object transformer;

    Transport(String name, Encoding encoding, Object transformer) {
        this.name = name;
        this.encoding = encoding;
        this.transformer = transformer;
    }

    public void send(Object event) {
        Log.d("TransportRuntime", name + " (" + encoding.name + "): " + event);
    }
}
