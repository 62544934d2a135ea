package pageindicator;

/**
 * The page indicator an animation reports to: each frame's values (a model.AnimationConfig, or the
 * bare animated value for the typed color animations) are handed to onValueUpdated, for the
 * indicator to draw.
 */
public interface MultiTypeHolder {
    void onValueUpdated(Object values);
}
