// Stand-in for kotlin-reflect's type attributes (renamed package, not served): only what the app calls.
package types;

import java.util.Collections;
import java.util.List;

public final class TypeAttributes {
    public static final TypeAttributes EMPTY = new TypeAttributes(Collections.emptyList());

    public final List<?> attributes;

    public TypeAttributes(List<?> attributes) {
        this.attributes = attributes;
    }
}
