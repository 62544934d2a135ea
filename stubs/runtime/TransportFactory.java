// Stand-in for Google DataTransport's transport factory (renamed package, not served): only what the app calls.
package runtime;

import cct.Destinations;
import encoding.Encoding;

public final class TransportFactory {
    public final Destinations destination;

    TransportFactory(Destinations destination) {
        this.destination = destination;
    }

    public Transport getTransport(String name, Encoding encoding, Object transformer) {
        return new Transport(name, encoding, transformer);
    }
}
