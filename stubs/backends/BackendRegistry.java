// Stand-in for Google DataTransport's backend registry (renamed package, not served): only what the app calls.
package backends;

import android.content.Context;

public final class BackendRegistry {
    public final Context context;
    public final ContextFactory contextFactory;

    public BackendRegistry(Context context, ContextFactory contextFactory) {
        this.context = context;
        this.contextFactory = contextFactory;
    }
}
