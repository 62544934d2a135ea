// Stand-in for a kotlin-reflect internal type (obfuscated name), only the members that app/media2/EventDispatcher.kt calls.
package p0;

public class h0_2 {
    public final app.util.l_2 a;
    public final java.util.List<?> b;

    public h0_2(app.util.l_2 storageManager, java.util.List<?> samWithReceiverResolvers) {
        this.a = storageManager;
        this.b = samWithReceiverResolvers;
    }
}
