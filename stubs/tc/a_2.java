// Stand-in for a permission-request library callback (obfuscated name, not served): only what the app calls.
package tc;

import java.util.List;

/** Told when the request should explain why it needs the denied permissions; scope shows the explanation. */
public interface a_2 {
    void e(wc.a_2 scope, List deniedList);
}
