// Stand-in for the runtime-permission library's denied-permissions marker (renamed package, not served): only what the app calls.
package permissioncallbacks;

/**
 * Marks a listener that also handles denied permissions (through its other callbacks).
 */
public interface PermissionDeniedListener {
}
