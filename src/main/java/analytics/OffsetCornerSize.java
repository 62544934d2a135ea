/*
 * Wraps another corner size and adds a fixed offset to it, and clamps the result so it is never
 * negative. Nested wrappers are flattened when built, so equals and hashCode compare the innermost
 * size and the summed offset, however the chain was formed.
 */
package analytics;

import android.graphics.RectF;

import java.util.Arrays;

/** Offsets the corner size of the provided {@link ParentFragment} by an offset that is added to its size. */
public final class OffsetCornerSize implements ParentFragment {
    public final ParentFragment inner;
    public final float offset;

    /**
     * For example, wrapping OffsetCornerSize(2, s) with offset 3 gives inner s and offset 5, so
     * the chain is never more than one level deep.
     */
    public OffsetCornerSize(float f, ParentFragment parentFragment) {
        // Flatten nested offsets into a single wrapper around the innermost size.
        while (parentFragment instanceof OffsetCornerSize) {
            f += ((OffsetCornerSize) parentFragment).offset;
            parentFragment = ((OffsetCornerSize) parentFragment).inner;
        }
        this.inner = parentFragment;
        this.offset = f;
    }

    @Override
    public final float getSize(RectF rectF) {
        // A negative offset larger than the inner size gives 0; an inner size of 4 with offset -6
        // returns 0, not -2.
        return Math.max(0.0f, this.inner.getSize(rectF) + this.offset);
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof OffsetCornerSize)) {
            return false;
        }
        OffsetCornerSize offsetCornerSize = (OffsetCornerSize) object;
        ParentFragment parentFragment = offsetCornerSize.inner;
        ParentFragment parentFragment2 = this.inner;
        if (parentFragment2.equals(parentFragment)) {
            if (this.offset == offsetCornerSize.offset) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return Arrays.hashCode(new Object[]{this.inner, Float.valueOf(this.offset)});
    }
}
