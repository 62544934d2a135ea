// Stand-in for an unidentified library internal type (obfuscated name, not served): only what the app calls.
package yc;

/** Something that redraws when told its state changed. */
public interface a_2 {
    void invalidate();
}
