// Stand-in for Material Components internals (not served under this name): only what the app calls.
package sheets;

import android.content.Context;

import androidx.appcompat.app.AppCompatDialog;

/**
 * A bottom sheet dialog. cancelOnTouchOutside is read from the theme on first use (cancelOnTouchOutsideSet
 * then true).
 */
public class SheetDialog extends AppCompatDialog {
    public boolean cancelable = true;
    public boolean cancelOnTouchOutside = true;
    public boolean cancelOnTouchOutsideSet;

    public SheetDialog(Context context) {
        super(context);
    }

    @Override
    public void setCancelable(boolean cancelable) {
        super.setCancelable(cancelable);
        this.cancelable = cancelable;
    }
}
