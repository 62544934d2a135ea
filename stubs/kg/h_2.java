// Stand-in for a kotlin-reflect internal type (obfuscated name), only the members that app/media2/EventDispatcher.kt calls.
package kg;

public final class h_2 {
    public static final h_2 a = new h_2();
}
