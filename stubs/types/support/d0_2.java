// Stand-in for a kotlin-reflect internal type (obfuscated name), only the members that app/media2/EventDispatcher.kt calls.
package types.support;

public class d0_2 {
    /** The module's built-ins. */
    public Object e;
}
