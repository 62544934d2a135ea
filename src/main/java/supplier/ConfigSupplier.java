package supplier;

/**
 * Supplies a configuration object on request.
 */
public interface ConfigSupplier {
    Object get();
}
