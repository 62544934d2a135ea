// Stand-in for a library internal type (obfuscated name), only the members that app/media2/EventDispatcher.kt calls.
package h7;

public class d_2 {
    public final java.util.Map<Object, Object> a = new java.util.HashMap<>();
}
