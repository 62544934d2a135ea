// Stand-in for a kotlin-reflect internal type (obfuscated name), only the members that app/media2/EventDispatcher.kt calls.
package app.util;

public interface n_2 {
    void lock();

    void unlock();
}
