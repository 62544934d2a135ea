// kotlin-reflect's deserialized descriptor resolver in the form the app calls it (app.ui.binding.MultiHolder).
package loader;

import app.classdata.ClassData;
import finder.ReflectKotlinClass;

public interface DescriptorResolver {
    /** The class data read from the class's metadata, or null when it has none. */
    ClassData resolveClass(ReflectKotlinClass kotlinClass);
}
