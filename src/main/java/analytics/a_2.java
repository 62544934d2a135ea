package analytics;

import android.graphics.RectF;

import java.util.Arrays;

/**
 * A corner size of a fixed number of pixels, whatever the bounds of the shape.
 */
public final class a_2 implements c_2 {
    public final float size;

    public a_2(float size) {
        this.size = size;
    }

    @Override
    public final float getSize(RectF bounds) {
        return this.size;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof a_2)) {
            return false;
        }
        return this.size == ((a_2) object).size;
    }

    @Override
    public final int hashCode() {
        return Arrays.hashCode(new Object[]{Float.valueOf(this.size)});
    }
}
