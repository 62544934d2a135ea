package animvalues;

/**
 * The worm values a RatingAnimator fills frame by frame.
 */
public class WormValues extends values.WormValues {
}
