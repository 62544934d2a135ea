// Stand-in for Guava collection internals (not served under this name): only what the app calls.
package collect;

import java.util.AbstractCollection;

/** A collection that cannot be changed. */
public abstract class ImmutableCollection extends AbstractCollection<Object> {
}
