// Stand-in for the runtime-permission library's explain callback (renamed package, not served): only what the app calls.
package permissioncallbacks;

import java.util.List;

import dialog.PermissionDialogPresenter;

/**
 * Asked to explain why the denied permissions are needed before they are requested. The app's listeners
 * implement it under one of two names; each name hands on to the other, so an implementer overrides one.
 */
public interface PermissionRationaleListener {
    default void showReadWriteRationale(PermissionDialogPresenter scope, List<?> deniedList) {
        showPermissionDetails(scope, deniedList);
    }

    default void showPermissionDetails(PermissionDialogPresenter scope, List deniedList) {
        showReadWriteRationale(scope, deniedList);
    }
}
