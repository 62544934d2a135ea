// Stand-in for Lottie's value callback, under the package the app names (not served so): only what the app calls.
package animation;

/**
 * Supplies a value for an animated property; the app only holds it.
 */
public interface ValueCallback {
}
