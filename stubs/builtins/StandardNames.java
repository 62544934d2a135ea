// Stand-in for kotlin-reflect's standard names (not served under this name): only what the app calls.
package builtins;

import names.Name;

public final class StandardNames {
    /** kotlin.Cloneable: the one class the class deserializer never deserializes. */
    public static final Name defaultName = new Name("kotlin.Cloneable");

    private StandardNames() {
    }
}
