// Stand-in for Firebase's data transport component registrar (not served): only what the app calls.
package com.google.firebase.datatransport;

import com.google.firebase.components.ComponentContainer;

public final class TransportRegistrar {
    private TransportRegistrar() {
    }

    /** Builds the first transport factory component (kind 0) over the container it is created in. */
    public static Object a(ComponentContainer container) {
        return new TransportFactory(0, container);
    }

    /** Builds the second transport factory component (kind 1). */
    public static Object b(ComponentContainer container) {
        return new TransportFactory(1, container);
    }

    /** Builds the third transport factory component (kind 2). */
    public static Object c(ComponentContainer container) {
        return new TransportFactory(2, container);
    }

    /** A transport factory made by this registrar; kind tells which of its builders made it. */
    public static final class TransportFactory {
        public final int kind;
        public final ComponentContainer container;

        TransportFactory(int kind, ComponentContainer container) {
            this.kind = kind;
            this.container = container;
        }
    }
}
