// Stand-in for Material Components internals (not served under this name): only what the app calls.
package navigation;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.view.menu.MenuPresenter;

/** Presents a navigation menu through an adapter (null until the menu view is made). */
public abstract class NavMenuPresenter implements MenuPresenter {
    public MenuBuilder menu;
    public NavMenuAdapter adapter;
}
