// Stand-in for ML Kit / MediaPipe internals (minified, not served): only what the app calls.
package com.google.android.gms.internal.mlkit_vision_segmentation_bundled;

import java.util.AbstractList;
import java.util.Arrays;
import java.util.List;

/** An unmodifiable list. */
public final class zzav<E> extends AbstractList<E> {
    private final List<E> items;

    private zzav(List<E> items) {
        this.items = items;
    }

    /** The list of the one given element. */
    @SuppressWarnings("unchecked")
    public static <E> zzav<E> zzh(E element) {
        return new zzav<>(Arrays.asList((E[]) new Object[]{element}));
    }

    @Override
    public E get(int index) {
        return items.get(index);
    }

    @Override
    public int size() {
        return items.size();
    }
}
