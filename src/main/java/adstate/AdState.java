package adstate;

/**
 * State of one ad unit (the one AdState the ads layer uses; adenums, ads.state, adtypes, state and states point
 * here).
 */
public enum AdState {
    IDLE,
    LOADING,
    LOADED,
    SHOWING,
    DISMISSED,
    FAILED_TO_LOAD
}
