// Stand-in for a kotlin-reflect internal type (obfuscated name), only the members that app/media2/EventDispatcher.kt calls.
package f5;

public class b_2 {
    public java.util.List<?> c;
}
