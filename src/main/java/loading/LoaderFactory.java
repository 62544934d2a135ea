package loading;

/**
 * Creates a loader from the loaders already registered.
 */
public interface LoaderFactory {
    Loader createLoader(MultiLoaderFactory factory);
}
