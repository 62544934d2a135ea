// Stand-in for a kotlin-reflect internal type (obfuscated name, not served): only what the app calls.
package ag;

/** A package of Java classes; k.d finds a class of the package by its name. */
public class u_2 {
    public final Context k;

    public u_2(Context k) {
        this.k = k;
    }

    public static final class Context {
        public final Resolver d;

        public Context(Resolver d) {
            this.d = d;
        }
    }

    public interface Resolver {
        nf.f v(names.Name name, tf.s_2 javaClass);
    }
}
