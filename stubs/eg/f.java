// Stand-in for a kotlin-reflect internal type (obfuscated name), only the members that app/media2/EventDispatcher.kt calls.
package eg;

public final class f {
    public static final f b = new f();
}
