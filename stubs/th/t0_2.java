// Stand-in for Guava's MoreObjects.ToStringHelper.ValueHolder under an obfuscated name (not served so): only what the app calls.
package th;

/** One link of a chain of values: d the value, c the next link (null at the end). */
public class t0_2 {
    public Object c;
    public Object d;

    /** The arguments are not used by this stand-in. */
    public t0_2(int unused, boolean unusedFlag) {
    }
}
