// Stand-in for kotlin-reflect's Kotlin class finder (renamed package, not served): only what the app calls.
package finder;

import names.ClassId;

public interface KotlinClassFinder {
    /** The class with this id, or null when there is none. */
    ReflectKotlinClass findKotlinClass(ClassId classId);
}
