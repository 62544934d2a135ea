// Stand-in for Lottie's frame info, under the package the app names (not served so): only what the app calls.
package app.animation;

/**
 * The start and end values of the keyframe pair being asked about.
 */
public class FrameInfo {
    public Object startValue;
    public Object endValue;
}
