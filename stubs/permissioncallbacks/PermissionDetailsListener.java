// Stand-in for the runtime-permission library's forward-to-settings callback (renamed package, not served): only what the app calls.
package permissioncallbacks;

import java.util.ArrayList;

import dialog.PermissionDialogPresenter;

/** Told the permissions denied for good, which only the app's settings page can still grant. */
public interface PermissionDetailsListener {
    void showManualSettingsRationale(PermissionDialogPresenter scope, ArrayList<?> deniedList);
}
