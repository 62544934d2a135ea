// Stand-in for kotlin-reflect internals (obfuscated, not served under this name): only what the app calls.
package types;

public enum ProjectionVariance {
    INVARIANT(true),
    OUT_VARIANCE(true);

    /** Whether the type may appear in out position. */
    public final boolean allowsOut;

    ProjectionVariance(boolean allowsOut) {
        this.allowsOut = allowsOut;
    }
}
