// Stand-in for kotlin-reflect internals (obfuscated, not served under this name): only what the app calls.
package typedefaults;

import typeparams.TypeParameter;
import types.KotlinType;

public final class TypeDefaults {
    private final TypeParameter parameter;

    private TypeDefaults(TypeParameter parameter) {
        this.parameter = parameter;
    }

    public static TypeDefaults forParameter(TypeParameter parameter) {
        return new TypeDefaults(parameter);
    }

    /** The parameter's default type. */
    public KotlinType fallbackType() {
        return parameter.getDefaultType();
    }
}
