// Stand-in for kotlin-reflect's class-id helpers (renamed package, not served): only what the app calls.
package classes;

import names.CacheKey;
import names.ClassId;

public final class ClassIds {
    private ClassIds() {
    }

    /** The id of a class: its package, and its nested name with dots (Outer.Inner). */
    public static ClassId classIdOf(Class<?> klass) {
        String name = klass.getName();
        int dot = name.lastIndexOf('.');
        return new ClassId(new CacheKey(dot < 0 ? "" : name.substring(0, dot)),
                new CacheKey(name.substring(dot + 1).replace('$', '.')));
    }
}
