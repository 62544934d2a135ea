// Stand-in for Material Components internals (not served under this name): only what the app calls.
package navbar;

import android.content.Context;

import com.google.android.material.navigation.NavigationBarItemView;

/** One item of a navigation bar. */
public abstract class NavBarItemView extends NavigationBarItemView {
    public NavBarItemView(Context context) {
        super(context);
    }
}
