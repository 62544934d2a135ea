// Stand-in for kotlin-reflect internals (obfuscated, not served under this name): only what the app calls.
package reflect;

public final class TypeUsageAttributes {
    public final Usage usage;
    public final FlexibilityKind flexibility;
    public final boolean flexibilityLocked;

    public TypeUsageAttributes(Usage usage, FlexibilityKind flexibility, boolean flexibilityLocked) {
        this.usage = usage;
        this.flexibility = flexibility;
        this.flexibilityLocked = flexibilityLocked;
    }

    /** The same attributes with the given flexibility. */
    public TypeUsageAttributes withFlexibility(FlexibilityKind flexibility) {
        return new TypeUsageAttributes(usage, flexibility, flexibilityLocked);
    }

    /** Where the type is used. */
    public enum Usage {
    }
}
