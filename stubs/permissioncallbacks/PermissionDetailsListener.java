// Stand-in for the runtime-permission library's forward-to-settings callback (renamed package, not served): only what the app calls.
package permissioncallbacks;

import java.util.ArrayList;

import dialog.PermissionDialogPresenter;

/**
 * Told the permissions denied for good, which only the app's settings page can still grant. The app's listeners
 * implement it under one of two names; each name hands on to the other, so an implementer overrides one.
 */
public interface PermissionDetailsListener {
    default void showManualSettingsRationale(PermissionDialogPresenter scope, ArrayList<?> deniedList) {
        showRationaleDialog(scope, deniedList);
    }

    default void showRationaleDialog(PermissionDialogPresenter scope, ArrayList deniedList) {
        showManualSettingsRationale(scope, deniedList);
    }
}
