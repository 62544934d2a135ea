package permissions;

/** Told whether the permissions asked for were granted. */
public interface PermissionResultListener {
    void onPermissionResult(boolean granted);
}
