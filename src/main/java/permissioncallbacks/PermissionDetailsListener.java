package permissioncallbacks;

import java.util.List;

import dialog.PermissionDialogPresenter;

/**
 * Asked to explain, through the presenter, why the listed permissions are needed.
 */
public interface PermissionDetailsListener {
    void showPermissionDetails(PermissionDialogPresenter presenter, List permissions);
}
