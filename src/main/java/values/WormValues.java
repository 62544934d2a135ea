package values;

import model.AnimationConfig;

/**
 * Frame values of a worm: where its head and its tail are.
 */
public class WormValues implements AnimationConfig {
    public int head;
    public int tail;
}
