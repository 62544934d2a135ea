package navigation;

import android.view.MenuItem;

/** Told when an item of the navigation drawer's menu is picked. */
public interface DrawerMenuListener {
    void onMenuItemSelected(MenuItem item);
}
