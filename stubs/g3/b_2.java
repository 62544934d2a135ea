// Stand-in for a library supplier type (obfuscated name), only the members that app/media2/EventDispatcher.kt calls.
package g3;

public interface b_2 {
    Object get();
}
