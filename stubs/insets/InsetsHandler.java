// Stand-in for Material's ViewUtils.OnApplyWindowInsetsListener (renamed package): only what the app calls.
package insets;

import android.view.View;

import androidx.core.view.WindowInsetsCompat;

public interface InsetsHandler {
    WindowInsetsCompat onInsets(View view, WindowInsetsCompat insets, RelativePadding initialPadding);
}
