// Stand-in for a kotlin-reflect internal type (obfuscated name, not served): only what the app calls.
package vf;

/** Where a lookup comes from. */
public enum b_2 {
    FROM_JAVA_LOADER
}
