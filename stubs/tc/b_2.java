// Stand-in for a permission-request library callback (obfuscated name, not served): only what the app calls.
package tc;

import java.util.ArrayList;

/** Told when denied permissions can only be granted in the system settings; scope sends the user there. */
public interface b_2 {
    void b(wc.a_2 scope, ArrayList deniedList);
}
