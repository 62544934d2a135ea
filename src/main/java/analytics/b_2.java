package analytics;

/**
 * How one corner of a shape is drawn; the base of the rounded ({@link i_2}) and cut ({@link d_2}) treatments.
 */
public class b_2 {
}
