// Stand-in for kotlin-reflect internals (obfuscated, not served under this name): only what the app calls.
package reflect;

public enum FlexibilityKind {
    INFLEXIBLE
}
