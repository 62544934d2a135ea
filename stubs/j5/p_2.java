// Stand-in for an ExoPlayer internal type (obfuscated name, not served): only what app/ui/binding/CacheIndexBinding.java calls.
package j5;

import android.util.SparseArray;

import java.io.IOException;
import java.util.HashMap;

/** Where a cache index is kept. */
public interface p_2 {
    /** Prepares the storage for the cache with the given uid. */
    void c(long uid);

    /** Whether an index is stored. */
    boolean a() throws IOException;

    /** Deletes the stored index. */
    void delete() throws IOException;

    /** Reads the stored index into content and idToKey. */
    void g(HashMap<String, n_2> content, SparseArray<String> idToKey) throws IOException;

    /** Stores the whole index. */
    void d(HashMap<String, n_2> content) throws IOException;

    /** Stores what changed since the last store. */
    void b(HashMap<String, n_2> content) throws IOException;

    /** An entry was added or changed. */
    void e(n_2 content);

    /** An entry was removed; neverStored tells whether it was added since the last store. */
    void f(n_2 content, boolean neverStored);
}
