package fileloaders;

import android.content.Context;

import loading.Loader;

/**
 * Loads a model given as a file or as a URI: file models go to fileLoader, URI models to uriLoader, both giving
 * dataClass.
 */
public final class UriFileLoader implements Loader {
    public final Context context;
    public final Loader fileLoader;
    public final Loader uriLoader;
    public final Class<?> dataClass;

    public UriFileLoader(Context context, Loader fileLoader, Loader uriLoader, Class<?> dataClass) {
        this.context = context;
        this.fileLoader = fileLoader;
        this.uriLoader = uriLoader;
        this.dataClass = dataClass;
    }
}
