// Stand-in for kotlin-reflect's package fragment provider (renamed package, not served under this name): only what the app calls.
package descriptors;

import java.util.List;

import names.CacheKey;

/** Gives the package fragments of a package. */
public interface PackageFragmentProvider {
    List<Object> getPackageFragments(CacheKey fqName);
}
