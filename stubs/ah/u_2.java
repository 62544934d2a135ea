// Stand-in for a kotlin-reflect internal type (obfuscated name, not served): only what the app calls.
package ah;

import java.util.List;

/** A type alias: r holds its type constructor parameters once set, C0 gives the type it stands for. */
public abstract class u_2 implements nf.i_2 {
    public List r;

    public abstract ch.h1_2 C0();

    public abstract names.Name getName();
}
