// Stand-in for an image-loader hash helper (not served under this name): only what the app calls.
package app.segmentation;

public final class AdsCleanup {
    private AdsCleanup() {
    }

    /** Folds an int and an object's hash (0 for null) into one hash. */
    public static int hashOf(int value, Object object) {
        return 31 * value + (object == null ? 0 : object.hashCode());
    }
}
