// Stand-in for a type-parameter variance enum (kotlin.reflect.KVariance under another name; not served under this
// name): the app reads values() and INVARIANT.
package reflect2;

public enum Variance {
    INVARIANT, IN, OUT
}
