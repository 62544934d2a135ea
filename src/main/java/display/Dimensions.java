package display;

import android.content.Context;
import android.util.TypedValue;

/**
 * Converts dimensions for the screen the context shows on.
 */
public final class Dimensions {
    private Dimensions() {
    }

    public static float dpToPx(Context context, int dp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }
}
