// Stand-in for a kotlin-reflect internal type (obfuscated name), only the members that app/media2/EventDispatcher.kt calls.
package nf;

public interface u_2 {
    /** This member with substitutor applied to its types; a member of the stand-in has none to replace. */
    default Object b_5(ch.c1_2 substitutor) {
        return this;
    }
}
