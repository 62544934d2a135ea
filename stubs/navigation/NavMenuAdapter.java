// Stand-in for Material Components internals (not served under this name): only what the app calls.
package navigation;

import androidx.appcompat.view.menu.MenuItemImpl;

/** The list of a navigation menu's items; while updateSuspended is set, changes are not shown. */
public class NavMenuAdapter {
    public boolean updateSuspended;
    public MenuItemImpl checkedItem;

    /** Moves the check mark to the item. */
    public void setCheckedItem(MenuItemImpl item) {
        if (checkedItem == item || !item.isCheckable()) {
            return;
        }
        if (checkedItem != null) {
            checkedItem.setChecked(false);
        }
        checkedItem = item;
        item.setChecked(true);
    }
}
