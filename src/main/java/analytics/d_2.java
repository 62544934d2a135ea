package analytics;

/**
 * A cut (chamfered) corner treatment.
 */
public class d_2 extends b_2 {
}
