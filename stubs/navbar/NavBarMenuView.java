// Stand-in for Material Components internals (not served under this name): only what the app calls.
package navbar;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.view.menu.MenuPresenter;

/** The items of a navigation bar: the menu they show and the presenter that shows them. */
public class NavBarMenuView {
    public MenuBuilder menu;
    public MenuPresenter presenter;
}
