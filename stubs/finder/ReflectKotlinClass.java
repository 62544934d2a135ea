// Stand-in for kotlin-reflect's runtime Kotlin class (renamed package, not served): only what the app calls.
package finder;

public final class ReflectKotlinClass {
    public final Class<?> klass;

    public ReflectKotlinClass(Class<?> klass) {
        this.klass = klass;
    }
}
