// Stand-in for kotlin-reflect's class-finder lookups (renamed package, not served): only what the app calls.
package lookup;

import finder.KotlinClassFinder;
import finder.ReflectKotlinClass;
import names.ClassId;

public final class Lookups {
    private Lookups() {
    }

    public static ReflectKotlinClass findKotlinClass(KotlinClassFinder finder, ClassId classId) {
        return finder.findKotlinClass(classId);
    }
}
