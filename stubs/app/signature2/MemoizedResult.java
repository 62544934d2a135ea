// Stand-in for kotlin-reflect's memoized computation result (not served under this name): only what the app calls.
package app.signature2;

public class MemoizedResult {
    public final int kind;
    public final Object value;
    public final boolean fallThrough;

    public MemoizedResult(int kind, Object value, boolean fallThrough) {
        this.kind = kind;
        this.value = value;
        this.fallThrough = fallThrough;
    }

    private boolean signalled;

    /** Marks the result ready and wakes every thread waiting for it. */
    public synchronized void signal() {
        signalled = true;
        notifyAll();
    }
}
