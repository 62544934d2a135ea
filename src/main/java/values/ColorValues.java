package values;

import model.AnimationConfig;

/**
 * Frame values of a ColorAnimation: the color going forward and the one going back.
 */
public class ColorValues implements AnimationConfig {
    public int color;
    public int colorReverse;
}
