// Stand-in for a kotlin-reflect internal type (obfuscated name), only the members that app/media2/EventDispatcher.kt calls.
package mf;

public class j_2 {
    private final pf.a_2 customizer = pf.a_2.b;

    /** The built-ins customizer, which both provides class parts and filters declarations. */
    public pf.a_2 I() {
        return customizer;
    }
}
