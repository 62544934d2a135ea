/*
 * Builds a table indexed by AdFormat ordinal that maps a few fixed positions to small case numbers
 * and leaves other positions zero. Each assignment sits in its own NoSuchFieldError catch.
 */
package ads.helium;

import ads.format.AdFormat;

/* Switch case table indexed by AdFormat ordinal. */
public abstract class AdTypeSwitchMap {

    public static final int[] formatCases;

    static {
        int[] cases = new int[AdFormat.values().length];
        try {
            cases[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            cases[3] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            cases[1] = 3;
        } catch (NoSuchFieldError e) {}
        formatCases = cases;
    }
}
