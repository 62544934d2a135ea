// Stand-in for a permission-request library internal type (obfuscated name, not served): only what the app calls.
package wc;

import androidx.fragment.app.FragmentActivity;

import java.util.Set;

/**
 * A permission request being built for activity a: d holds the normal permissions, e the ones that need a special
 * grant; h to n collect the results of the request as it runs. b is the requested orientation (-1: unchanged).
 */
public class g {
    public FragmentActivity a;
    public int b;
    public Set<String> d;
    public Set<String> e;
    public Set<String> h;
    public Set<String> i;
    public Set<String> j;
    public Set<String> k;
    public Set<String> l;
    public Set<String> m;
    public Set<String> n;
}
