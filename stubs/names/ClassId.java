// Stand-in for kotlin-reflect's class id (package name + dotted class name; not served under this name): only what
// the app calls.
package names;

public final class ClassId {
    public final CacheKey packageFqName;
    public final CacheKey relativeClassName;

    public ClassId(CacheKey packageFqName, CacheKey relativeClassName) {
        this.packageFqName = packageFqName;
        this.relativeClassName = relativeClassName;
    }

    /** A top-level class id: the part before the last dot is the package. */
    public static ClassId of(CacheKey fqName) {
        String name = fqName.name;
        int dot = name.lastIndexOf('.');
        return new ClassId(new CacheKey(dot < 0 ? "" : name.substring(0, dot)), new CacheKey(name.substring(dot + 1)));
    }

    public CacheKey getPackageFqName() {
        return packageFqName;
    }

    /** The id of the class this one is nested in, or null for a top-level class. */
    public ClassId getOuterClassId() {
        String name = relativeClassName.name;
        int dot = name.lastIndexOf('.');
        return dot < 0 ? null : new ClassId(packageFqName, new CacheKey(name.substring(0, dot)));
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof ClassId && packageFqName.equals(((ClassId) other).packageFqName)
                && relativeClassName.equals(((ClassId) other).relativeClassName);
    }

    @Override
    public int hashCode() {
        return 31 * packageFqName.hashCode() + relativeClassName.hashCode();
    }

    @Override
    public String toString() {
        return packageFqName.name.isEmpty() ? relativeClassName.name : packageFqName.name.replace('.', '/') + "/" + relativeClassName.name;
    }
}
