// Stand-in for ExoPlayer's assertions (renamed package, not served): only what the app calls.
package util;

public final class Assertions {
    private Assertions() {
    }

    public static void checkArgument(boolean expression) {
        if (!expression) {
            throw new IllegalArgumentException();
        }
    }
}
