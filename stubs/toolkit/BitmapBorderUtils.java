// Stand-in for the runtime-permission library's entry point (renamed package, not served): only what the app calls.
package toolkit;

import androidx.fragment.app.FragmentActivity;

import permissions.PermissionRequest;

/** Starts a permission request for an activity. */
public final class BitmapBorderUtils {
    private BitmapBorderUtils() {
    }

    public static PermissionRequest init(FragmentActivity activity) {
        return PermissionRequest.init(activity);
    }
}
