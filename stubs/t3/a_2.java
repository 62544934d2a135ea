// Stand-in for an ExoPlayer internal type (obfuscated name, not served): only what app/ui/binding/CacheIndexBinding.java calls.
package t3;

import com.google.android.exoplayer2.database.DatabaseProvider;

/** Provides the database the cache index is kept in. */
public interface a_2 extends DatabaseProvider {
}
