// Stand-in for ML Kit / MediaPipe internals (not served under this name): only what the app calls.
package graph;

/** A graph option's value. */
public final class OptionValue {
    public final int value;

    public OptionValue(int value) {
        this.value = value;
    }
}
