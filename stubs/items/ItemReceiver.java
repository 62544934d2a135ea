// Stand-in for a list state holder the code names but no file defines (origin unknown): only what the app calls.
package items;

import java.util.ArrayList;
import java.util.List;

/** Takes a copy of the items it is handed. */
public class ItemReceiver {
    public final List items = new ArrayList();

    public static void receiveItems(ItemReceiver receiver, List items) {
        receiver.items.clear();
        receiver.items.addAll(items);
    }
}
