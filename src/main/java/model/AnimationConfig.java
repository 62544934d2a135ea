package model;

/**
 * The values one indicator animation hands to the indicator on each frame.
 */
public interface AnimationConfig {
}
