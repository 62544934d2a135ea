// Stand-in for Material Components internals (not served under this name): only what the app calls.
package endicon;

import android.text.method.PasswordTransformationMethod;
import android.widget.EditText;

import com.google.android.material.textfield.TextInputLayout;

/** An end icon that shows or masks the password in the field. */
public class PasswordToggleHandler extends EndIconHandler {
    public PasswordToggleHandler(TextInputLayout textInputLayout) {
        super(textInputLayout);
    }

    /** Whether the field's text is masked now. */
    public static boolean isPasswordHidden(PasswordToggleHandler handler) {
        EditText editText = handler.textInputLayout.getEditText();
        return editText != null && editText.getTransformationMethod() instanceof PasswordTransformationMethod;
    }
}
