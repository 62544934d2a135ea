// Stand-in for Firebase A/B Testing's component registrar (not served): only what the app calls.
package com.google.firebase.abt.component;

import com.google.firebase.components.ComponentContainer;

public final class AbtRegistrar {
    private AbtRegistrar() {
    }

    /** Builds the A/B testing component over the container it is created in. */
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
