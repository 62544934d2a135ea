package values;

import model.AnimationConfig;

/**
 * Frame values of a SwapAnimation: the positions of the two dots that change places.
 */
public class SwapValues implements AnimationConfig {
    public int coordinate;
    public int coordinateReverse;
}
