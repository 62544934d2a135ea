// Stand-in for a kotlin-reflect internal type (obfuscated name), only the members that app/media2/EventDispatcher.kt calls.
package eh;

public class b_2 implements nf.u_2 {
}
