/*
 * Same kind of switch table as VarianceOrdinalMapping, except that ordinals 0, 1 and 2 map
 * straight to the labels 1, 2 and 3.
 */
package reflect2;

public abstract class VarianceOrdinalMappingAlt {
    public static final int[] $SwitchMap$reflect2$Variance;

    static {
        // Any entry left unset stays 0, which matches no case label.
        int[] is = new int[Variance.values().length];
        try {
            Variance variance = Variance.INVARIANT;
            is[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            Variance variance = Variance.INVARIANT;
            is[1] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            Variance variance = Variance.INVARIANT;
            is[2] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$reflect2$Variance = is;
    }
}
