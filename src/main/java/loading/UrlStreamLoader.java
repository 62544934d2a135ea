package loading;

/**
 * Loads a model's stream through the given URL loader.
 */
public final class UrlStreamLoader implements Loader {
    public final Loader urlLoader;
    public final int kind;

    public UrlStreamLoader(Loader urlLoader, int kind) {
        this.urlLoader = urlLoader;
        this.kind = kind;
    }
}
