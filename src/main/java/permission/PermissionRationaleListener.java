package permission;

import java.util.List;

import dialog.PermissionDialogPresenter;

/** Asked to explain why the denied permissions are needed, before they are asked again. */
public interface PermissionRationaleListener {
    void onExplainReason(PermissionDialogPresenter presenter, List deniedPermissions);
}
