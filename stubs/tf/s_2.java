// Stand-in for a kotlin-reflect internal type (obfuscated name, not served): only what the app calls.
package tf;

import names.CacheKey;
import names.Name;

/** A Java class seen by reflection: a is the class. */
public final class s_2 {
    public final Class<?> a;

    public s_2(Class<?> klass) {
        this.a = klass;
    }

    /** The dotted name of the class (nested classes joined with dots). */
    public CacheKey e() {
        return new CacheKey(a.getName().replace('$', '.'));
    }

    /** The simple name of the class. */
    public Name g() {
        return new Name(a.getSimpleName());
    }
}
