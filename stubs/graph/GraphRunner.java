// Stand-in for ML Kit / MediaPipe internals (not served under this name): only what the app calls.
package graph;

import java.util.concurrent.atomic.AtomicBoolean;

/** Owns a graph session: started on demand, closed once. */
public final class GraphRunner {
    public final GraphConfig config;
    public final AtomicBoolean closed = new AtomicBoolean();
    public GraphSession session;

    public GraphRunner(GraphConfig config) {
        this.config = config;
    }

    /** Starts a session unless one is running. */
    public synchronized void start() {
        if (session == null) {
            session = new GraphSession(config);
        }
    }

    public synchronized void close() {
        closed.set(true);
        session = null;
    }
}
