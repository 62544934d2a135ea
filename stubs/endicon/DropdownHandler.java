// Stand-in for Material Components internals (not served under this name): only what the app calls.
package endicon;

import android.widget.AutoCompleteTextView;

import com.google.android.material.textfield.TextInputLayout;

/** An end icon that opens and closes the field's dropdown list. */
public class DropdownHandler extends EndIconHandler {
    public DropdownHandler(TextInputLayout textInputLayout) {
        super(textInputLayout);
    }

    /** Shows the dropdown when it is hidden and hides it when it is showing. */
    public static void toggleDropdown(DropdownHandler handler, AutoCompleteTextView editText) {
        if (editText == null) {
            return;
        }
        if (editText.isPopupShowing()) {
            editText.dismissDropDown();
        } else {
            editText.requestFocus();
            editText.showDropDown();
        }
    }
}
