// Stand-in for Material Components internals (not served under this name): only what the app calls.
package endicon;

import com.google.android.material.textfield.TextInputLayout;

/** What a text field's end icon does; textInputLayout is the field it belongs to. */
public abstract class EndIconHandler {
    public final TextInputLayout textInputLayout;

    protected EndIconHandler(TextInputLayout textInputLayout) {
        this.textInputLayout = textInputLayout;
    }
}
