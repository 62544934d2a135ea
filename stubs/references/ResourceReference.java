// Stand-in for Glide's active-resource reference (renamed, not served so): only what the app calls.
package references;

import java.lang.ref.ReferenceQueue;
import java.lang.ref.WeakReference;

/** A weak reference to a resource in use, with the key it is held under; enqueued once the resource is collected. */
public final class ResourceReference extends WeakReference<Object> {
    public final Object key;

    public ResourceReference(Object key, Object resource, ReferenceQueue<Object> queue) {
        super(resource, queue);
        this.key = key;
    }
}
