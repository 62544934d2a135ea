// Stand-in for the runtime-permission library's explain callback (renamed package, not served): only what the app calls.
package permissioncallbacks;

import java.util.List;

import dialog.PermissionDialogPresenter;

/** Asked to explain why the denied permissions are needed before they are requested. */
public interface PermissionRationaleListener {
    void showReadWriteRationale(PermissionDialogPresenter scope, List<?> deniedList);
}
