/*
 * Lookup table from Variance ordinals to switch case labels, filled once in the static
 * initializer.
 */
package reflect2;

public abstract class VarianceOrdinalMapping {
    public static final int[] $SwitchMap$reflect2$Variance;

    static {
        int[] is = new int[Variance.values().length];
        // Each store sits in its own try block, so a NoSuchFieldError skips only that entry;
        // ordinals 1, 0 and 2 get the labels 1, 2 and 3.
        try {
            Variance variance = Variance.INVARIANT;
            is[1] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            Variance variance = Variance.INVARIANT;
            is[0] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            Variance variance = Variance.INVARIANT;
            is[2] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$reflect2$Variance = is;
    }
}
