package analytics;

/**
 * The size of a shape corner as a shape model holds it.
 */
public interface c_2 extends ParentFragment {
}
