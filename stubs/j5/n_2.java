// Stand-in for an ExoPlayer internal type (obfuscated name, not served): only what app/ui/binding/CacheIndexBinding.java calls.
package j5;

import java.util.ArrayList;
import java.util.TreeSet;

/** The cached content under one key: its id, key, cached spans (c), locked ranges (d) and metadata. */
public final class n_2 {
    public final int a;
    public final String b;
    public final TreeSet<Object> c = new TreeSet<>();
    public final ArrayList<Object> d = new ArrayList<>();
    public r_2 e;

    public n_2(int id, String key, r_2 metadata) {
        this.a = id;
        this.b = key;
        this.e = metadata;
    }
}
