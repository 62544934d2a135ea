// Stand-in for ML Kit's component registry (not served under this name): only what the app calls.
package components;

import java.util.HashMap;
import java.util.Map;

import segmentation.SegmenterTaskFactory;

/** The process-wide registry of the detector components; each is made once, on first request. */
public final class ComponentContext {
    private static ComponentContext instance;
    private final Map<Class<?>, Object> components = new HashMap<>();

    public static synchronized ComponentContext getInstance() {
        if (instance == null) {
            instance = new ComponentContext();
        }
        return instance;
    }

    public synchronized <T> T get(Class<T> type) {
        Object component = components.get(type);
        if (component == null) {
            if (type == SegmenterTaskFactory.class) {
                component = new SegmenterTaskFactory();
            } else if (type == ExecutorSource.class) {
                component = new ExecutorSource();
            } else {
                throw new IllegalArgumentException("No component of type " + type.getName());
            }
            components.put(type, component);
        }
        return type.cast(component);
    }
}
