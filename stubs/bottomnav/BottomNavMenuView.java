// Stand-in for Material Components internals (not served under this name): only what the app calls.
package bottomnav;

import navbar.NavBarMenuView;

/** The items of a bottom navigation bar. */
public class BottomNavMenuView extends NavBarMenuView {
}
