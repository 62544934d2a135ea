// Stand-in for a dotted-name key (kotlin-reflect's FqName under another name; not served under this name): only
// what the app calls.
package names;

public final class CacheKey {
    public final String name;

    public CacheKey(String name) {
        this.name = name;
    }

    /** The name without its last dotted part (the empty name for a name without dots). */
    public CacheKey e() {
        int dot = name.lastIndexOf('.');
        return new CacheKey(dot < 0 ? "" : name.substring(0, dot));
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof CacheKey && name.equals(((CacheKey) other).name);
    }

    @Override
    public int hashCode() {
        return name.hashCode();
    }

    @Override
    public String toString() {
        return name;
    }
}
