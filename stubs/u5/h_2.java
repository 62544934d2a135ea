// Stand-in for a library internal type (obfuscated name, not served): only what the app calls.
package u5;

import android.view.View;

import androidx.core.view.WindowInsetsCompat;

/** The latest window insets a, for the view e they were given to. */
public class h_2 {
    public final View e;
    public final WindowInsetsCompat a;

    public h_2(View view, WindowInsetsCompat insets) {
        this.e = view;
        this.a = insets;
    }
}
