// Stand-in for an image-loader precondition helper (not served under this name): only what the app calls.
package app.segmentation;

public final class CategoryObserver {
    private CategoryObserver() {
    }

    public static <T> T checkNotNull(T value, String message) {
        if (value == null) {
            throw new NullPointerException(message);
        }
        return value;
    }
}
