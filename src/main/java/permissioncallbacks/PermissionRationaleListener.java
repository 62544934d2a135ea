package permissioncallbacks;

import java.util.ArrayList;

import dialog.PermissionDialogPresenter;

/**
 * Asked, through the presenter, to send the user to grant the listed permissions by hand.
 */
public interface PermissionRationaleListener {
    void showRationaleDialog(PermissionDialogPresenter presenter, ArrayList permissions);
}
