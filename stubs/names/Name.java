// Stand-in for kotlin-reflect's name (renamed package, not served): only what the app calls.
package names;

public final class Name {
    private final String name;

    public Name(String name) {
        this.name = name;
    }

    public String asString() {
        return name;
    }

    /** The name as text, like asString. */
    public String c() {
        return name;
    }

    /** The name as a dotted name. */
    public CacheKey toFqName() {
        return new CacheKey(name);
    }

    @Override
    public String toString() {
        return name;
    }
}
