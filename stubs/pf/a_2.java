// Stand-in for a kotlin-reflect internal type (obfuscated name), only the members that app/media2/EventDispatcher.kt calls.
package pf;

/** The defaults: b provides no extra class parts, d filters no declarations. */
public final class a_2 implements b_2, d_2 {
    public static final a_2 b = new a_2();
    public static final a_2 d = new a_2();
}
