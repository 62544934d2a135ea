// Stand-in for a kotlin-reflect internal type (obfuscated name, not served): only what the app calls.
package ch;

import java.util.Collection;
import java.util.List;

/** A type constructor: its parameters (getParameters), supertypes (e), whether it can be written (f), its declaration (d) and built-ins (c). */
public interface s0 {
    List getParameters();

    Collection e();

    boolean f();

    nf.i_2 d();

    kf.i_2 c();
}
