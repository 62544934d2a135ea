package logging;

import com.dorberia.pentabitessentials.logs_manager.AnalyticsLogger;
import com.dorberia.pentabitessentials.logs_manager.AppsKitSDKLogType;

/**
 * Ad log lines: the value (usually an ad unit ID or placeholder) is appended to the message
 * builder and the result goes to the console under the ads tag.
 */
public final class AdLogger {
    private AdLogger() {
    }

    /** The module's class with this id, or the not-found placeholder for it. */
    public static descriptors.ClassDescriptor findClass(descriptors.Module module, names.ClassId classId, lookup.NotFoundClasses notFoundClasses) {
        descriptors.ClassDescriptor found = module.findClass(classId);
        return found != null ? found : notFoundClasses.getClass(classId);
    }

    public static void appendAndLog(StringBuilder message, String value, AnalyticsLogger logger, AppsKitSDKLogType logType) {
        message.append(value);
        AnalyticsLogger.logWithTag("PTB_LOG_ADS", logType, message.toString());
    }

    /** As appendAndLog. */
    public static void log(StringBuilder message, String value, AnalyticsLogger logger, AppsKitSDKLogType logType) {
        appendAndLog(message, value, logger, logType);
    }

    /** As appendAndLog. */
    public static void logBuilder(StringBuilder message, String value, AnalyticsLogger logger, AppsKitSDKLogType logType) {
        appendAndLog(message, value, logger, logType);
    }

    /** As appendAndLog. */
    public static void logWithPrefix(StringBuilder message, String value, AnalyticsLogger logger, AppsKitSDKLogType logType) {
        appendAndLog(message, value, logger, logType);
    }
}
