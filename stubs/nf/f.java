// Stand-in for an obfuscated kotlin-reflect class descriptor (not served under this name): only what the app calls.
package nf;

public interface f {
    ch.a0_2 f();

    /** The scope of the class's members and nested classes. */
    Scope F();

    interface Scope {
        /** The classifier named name in this scope, or null. */
        Object d(names.Name name, vf.b_2 location);
    }
}
