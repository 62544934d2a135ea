package analytics;

/**
 * A rounded corner treatment, the default one every corner of a new shape gets.
 */
public class i_2 extends b_2 {
}
