/*
 * Ten named animation kinds, with no data or behaviour attached to the constants.
 */
package animation;

public enum AnimationType {
    NONE,
    COLOR,
    SCALE,
    WORM,
    SLIDE,
    FILL,
    THIN_WORM,
    DROP,
    SWAP,
    SCALE_DOWN
}
