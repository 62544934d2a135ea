// Stand-in for a library internal type (obfuscated name, not served): only what the app calls.
package c0;

/** Three values carried together to the place that stores them. */
public class e0_2 {
    public Object c;
    public Object d;
    public Object e;

    public e0_2(Object c, Object d, Object e) {
        this.c = c;
        this.d = d;
        this.e = e;
    }
}
