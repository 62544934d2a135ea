// Stand-in for ML Kit / MediaPipe internals (not served under this name): only what the app calls.
package common;

import java.util.HashMap;
import java.util.Map;

/** Makes one instance per key with create, on first get. */
public abstract class InstanceFactory {
    private final Map<Object, Object> instances = new HashMap<>();

    public abstract Object create(Object key);

    public synchronized Object get(Object key) {
        Object instance = instances.get(key);
        if (instance == null) {
            instance = create(key);
            instances.put(key, instance);
        }
        return instance;
    }
}
