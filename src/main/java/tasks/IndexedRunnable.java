package tasks;

import com.dorberia.pentabitessentials.logs_manager.AnalyticsLogger;
import com.dorberia.pentabitessentials.logs_manager.AppsKitSDKLogType;

/**
 * Main-thread report of a background step, chosen by index. Index 3: an image could not be
 * downloaded.
 */
public final class IndexedRunnable implements Runnable {
    public final int index;

    public IndexedRunnable(int index) {
        this.index = index;
    }

    @Override
    public final void run() {
        if (index == 3) {
            AnalyticsLogger.logToConsole(AppsKitSDKLogType.ERROR, "Wallpaper image could not be downloaded");
        }
    }
}
