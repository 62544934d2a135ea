// Stand-in for a kotlin-reflect internal type (obfuscated name, not served): only what the app calls (a type).
package le;

import java.util.AbstractSet;
import java.util.Collections;
import java.util.Iterator;

/** An empty set. */
public final class c0_2 extends AbstractSet<Object> {
    @Override
    public Iterator<Object> iterator() {
        return Collections.emptyIterator();
    }

    @Override
    public int size() {
        return 0;
    }
}
