// Stand-in for a zoomable image view's attacher (obfuscated name, not served): only what the app calls.
package s2;

import android.graphics.Matrix;
import android.widget.ImageView;

/** Holds the zoom matrix n of an image view; f is the largest scale allowed, e the current one. */
public class o_2 {
    public final ImageView view;
    public final Matrix n = new Matrix();
    public float f = 3f;

    public o_2(ImageView view) {
        this.view = view;
    }

    /** The current scale of n. */
    public float e() {
        float[] values = new float[9];
        n.getValues(values);
        return (float) Math.sqrt(values[Matrix.MSCALE_X] * values[Matrix.MSCALE_X]
                + values[Matrix.MSKEW_Y] * values[Matrix.MSKEW_Y]);
    }

    /** Shows the image with the matrix n. */
    public void a() {
        view.setScaleType(ImageView.ScaleType.MATRIX);
        view.setImageMatrix(n);
    }
}
