// Stand-in for Glide's engine resource, under the package the app names (not served so): only what the app calls.
package engine;

/**
 * A loaded value that can be handed around and given back with recycle.
 */
public interface Resource {
    Object get();

    void recycle();
}
