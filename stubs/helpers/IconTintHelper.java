// Stand-in for Material Components internals (not served under this name): only what the app calls.
package helpers;

import android.graphics.drawable.Drawable;

import com.google.android.material.textfield.TextInputLayout;

/** Keeps a text field's icon in step with the field's state. */
public final class IconTintHelper {
    private IconTintHelper() {
    }

    /** Gives the end icon the layout's current drawable state. */
    public static void refreshIconState(TextInputLayout layout, Drawable icon) {
        if (icon != null) {
            icon.setState(layout.getDrawableState());
        }
        layout.refreshEndIconDrawableState();
    }
}
