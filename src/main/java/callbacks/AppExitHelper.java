/*
 * Static wrappers for two platform calls: one fetches up to ten recent exit records for a package,
 * where pid 0 matches all of its processes, and the other makes a window fit system windows.
 */
package callbacks;

import android.app.ActivityManager;
import android.view.Window;

import java.util.List;

public abstract class AppExitHelper {
    public static List getHistoricalExitReasons(ActivityManager manager, String packageName) {
        return manager.getHistoricalProcessExitReasons(
                packageName, /* pid */0, /* max num */10);
    }

    public static void applyDecorFit(Window window) {
        window.setDecorFitsSystemWindows(true);
    }
}
