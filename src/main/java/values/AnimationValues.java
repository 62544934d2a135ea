package values;

import model.AnimationConfig;

/**
 * Frame values of a WormAnimation: the color, the reverse color and the alpha.
 */
public class AnimationValues implements AnimationConfig {
    public int color;
    public int reverseColor;
    public int alpha;
}
