// Stand-in for Lottie's composition, under the package the app names (not served so): only what the app calls.
package animation;

/**
 * A parsed animation: the frame range it spans.
 */
public class Composition {
    public float startFrame;
    public float endFrame;
}
