package values;

/**
 * Frame values of a ScaleAnimation: the colors and the dot sizes going forward and back.
 */
public class ScaleValues extends ColorValues {
    public int size;
    public int sizeReverse;
}
