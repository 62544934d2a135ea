package permissionresult;

/**
 * Told the outcome of a permission request; isGranted is false when any permission was denied.
 */
public interface PermissionResultListener {
    void onPermissionResult(boolean isGranted);
}
