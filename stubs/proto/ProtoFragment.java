// Stand-in for a kotlin-reflect metadata message with a repeated field (not served under this name): only what the
// app calls.
package proto;

import java.util.List;

public interface ProtoFragment {
    List<?> getElements();
}
