// Stand-in for a kotlin-reflect internal type (obfuscated name, not served): only what the app calls.
package qf;

import java.util.Collection;

/** A declaration with members; e gives them. */
public interface v_2 extends p_2 {
    Collection e();
}
