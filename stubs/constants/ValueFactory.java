// Stand-in for the type provider a kotlin-reflect constant value is built with (not served under this name): only
// what the app calls.
package constants;

import types.KotlinType;

public final class ValueFactory {
    public final KotlinType type;
    public final int kind;

    public ValueFactory(KotlinType type, int kind) {
        this.type = type;
        this.kind = kind;
    }
}
