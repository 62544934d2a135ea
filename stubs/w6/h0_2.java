// Stand-in for a Guava internal type (obfuscated name, not served): only what app/ui/binding/CacheIndexBinding.java calls.
package w6;

import com.google.common.collect.UnmodifiableListIterator;

import java.util.List;

/** A read-only iterator over a list. */
public final class h0_2 extends UnmodifiableListIterator<Object> {
    private final List<?> list;
    private int position;

    public h0_2(List<?> list, int position) {
        this.list = list;
        this.position = position;
    }

    @Override
    public boolean hasNext() {
        return position < list.size();
    }

    @Override
    public Object next() {
        if (!hasNext()) {
            throw new java.util.NoSuchElementException();
        }
        return list.get(position++);
    }

    @Override
    public boolean hasPrevious() {
        return position > 0;
    }

    @Override
    public Object previous() {
        if (!hasPrevious()) {
            throw new java.util.NoSuchElementException();
        }
        return list.get(--position);
    }

    @Override
    public int nextIndex() {
        return position;
    }

    @Override
    public int previousIndex() {
        return position - 1;
    }
}
