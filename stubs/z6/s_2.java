// Stand-in for an unidentified library internal type (obfuscated name, not served): only what the app calls.
package z6;

/** A holder: d the holder it leads to, c the callback it hands on. */
public class s_2 {
    public Object d;
    public bd.a_2 c;
}
