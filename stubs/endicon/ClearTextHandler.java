// Stand-in for Material Components internals (not served under this name): only what the app calls.
package endicon;

import com.google.android.material.textfield.TextInputLayout;

/** An end icon that clears the field. */
public class ClearTextHandler extends EndIconHandler {
    public ClearTextHandler(TextInputLayout textInputLayout) {
        super(textInputLayout);
    }
}
