// Stand-in for Lottie's value callback, under the package the app names (not served so): only what the app calls.
package animation;

/**
 * Supplies a value for an animated property.
 */
public interface ValueCallback {
    /** The value for the keyframe pair that frameInfo describes. */
    Object getValue(app.animation.FrameInfo frameInfo);
}
