// Stand-in for ExoPlayer's extension constructor supplier (renamed package, not served): only what the app calls.
package extractor;

import java.lang.reflect.Constructor;

public interface ConstructorSupplier {
    /** The extension's constructor; ClassNotFoundException when the extension is not on the class path. */
    Constructor<?> getConstructor() throws Exception;
}
