package com.dorberia.pentabitessentials.logs_manager;

import androidx.annotation.Keep;

/**
 * Enum representing common categories of log types used in our SDK.
 */
@Keep
public enum AppsKitSDKLogType {
    ERROR,      // Severity: High. Used for critical errors that might require immediate attention.
    WARNING,    // Severity: Medium. For less critical issues and unexpected behaviors.
    INFO,       // Severity: Low. General informational messages about app's operation & normal operation.
    /**
     * DESCRIPTION has no level of its own; logWithTag writes it with Log.d, at debug priority.
     */
    DESCRIPTION,// Used for more detailed log messages or structured descriptions.
    VERBOSE     // Detailed debug information for debugging and development purposes.
}
