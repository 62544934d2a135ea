package permission;

import java.util.ArrayList;

import dialog.PermissionDialogPresenter;

/** Told that permissions were denied for good, so only the app's settings page can grant them. */
public interface PermissionDeniedListener {
    void onForwardToSettings(PermissionDialogPresenter presenter, ArrayList deniedPermissions);
}
