// Stand-in for a merged library helper class (renamed package, not served under this name): only what the app calls.
package util;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import descriptors.PackageFragmentProvider;
import names.CacheKey;

public final class BitmapBorderUtils {
    private BitmapBorderUtils() {
    }

    /** The message with each %s replaced by the next argument. */
    public static String format(String template, Object... args) {
        return String.format(Locale.US, template, args);
    }

    /** The package fragments provider has for the package fqName, in its order. */
    public static List<Object> packageFragments(PackageFragmentProvider provider, CacheKey fqName) {
        return new ArrayList<>(provider.getPackageFragments(fqName));
    }
}
