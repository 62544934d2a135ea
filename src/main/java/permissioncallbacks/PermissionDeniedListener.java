package permissioncallbacks;

/**
 * Marks a listener that also handles denied permissions (through its other callbacks).
 */
public interface PermissionDeniedListener {
}
