// Stand-in for Firebase Installations' component registrar (not served): only what the app calls.
package com.google.firebase.installations;

import com.google.firebase.components.ComponentContainer;

public final class FirebaseInstallationsRegistrar {
    private FirebaseInstallationsRegistrar() {
    }

    /** Builds the installations component over the container it is created in. */
    public static Object a(ComponentContainer container) {
        return new Component(container);
    }

    /** A component made by this registrar; it resolves what it needs from its container. */
    public static final class Component {
        public final ComponentContainer container;

        Component(ComponentContainer container) {
            this.container = container;
        }
    }
}
