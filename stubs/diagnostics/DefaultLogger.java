// Stand-in for Lottie's logger, under the package the app names (not served so): only what the app calls.
package diagnostics;

import java.util.HashSet;
import java.util.Set;

/** Warnings already logged, each logged once per process. */
public final class DefaultLogger {
    public static final Set<String> loggedWarnings = new HashSet<>();

    private DefaultLogger() {
    }
}
