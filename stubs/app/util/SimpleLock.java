// Stand-in for kotlin-reflect's storage lock interface (not served under this name): only what the app calls.
package app.util;

public interface SimpleLock {
    void lock();

    void unlock();
}
