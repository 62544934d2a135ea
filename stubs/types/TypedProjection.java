// Stand-in for kotlin-reflect internals (obfuscated, not served under this name): only what the app calls.
package types;

public final class TypedProjection implements Projection {
    public final KotlinType type;
    public final ProjectionVariance variance;

    public TypedProjection(KotlinType type, ProjectionVariance variance) {
        this.type = type;
        this.variance = variance;
    }
}
