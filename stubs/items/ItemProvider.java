// Stand-in for a list state holder the code names but no file defines (origin unknown): only what the app calls.
package items;

import java.util.ArrayList;
import java.util.List;

/** Holds a list of items in its state. */
public class ItemProvider {
    public static final class State {
        public final List items = new ArrayList();
    }

    public final State state = new State();
}
