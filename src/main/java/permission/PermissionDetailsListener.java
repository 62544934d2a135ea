package permission;

/** Told the outcome of a permission request: true when every permission is granted. */
public interface PermissionDetailsListener {
    void onResult(boolean allGranted);
}
