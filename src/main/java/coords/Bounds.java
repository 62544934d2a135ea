package coords;

/**
 * The outer (start, end) and inner (innerStart, innerEnd) pair of positions a RatingAnimator moves
 * between.
 */
public class Bounds {
    public int start;
    public int end;
    public int innerStart;
    public int innerEnd;
}
