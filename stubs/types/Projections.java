// Stand-in for kotlin-reflect internals (obfuscated, not served under this name): only what the app calls.
package types;

import reflect.TypeUsageAttributes;
import typeparams.TypeParameter;

public final class Projections {
    private Projections() {
    }

    /** The star projection of the parameter. */
    public static Projection projectionFor(TypeParameter parameter, TypeUsageAttributes attributes) {
        return new StarProjection(parameter);
    }

    /** A projection that stands for any type argument of the parameter. */
    public static final class StarProjection implements Projection {
        public final TypeParameter parameter;

        StarProjection(TypeParameter parameter) {
            this.parameter = parameter;
        }
    }
}
