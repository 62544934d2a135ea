package scheduling;

import com.dorberia.pentabitessentials.notification_manager.NotificationConfig;

import java.util.Map;

import transport.Priority;

/**
 * Upload scheduling: the clock to measure delays with and the policy of each priority.
 */
public final class SchedulerConfig {
    public final NotificationConfig clock;
    public final Map<Priority, PriorityPolicy> values;

    public SchedulerConfig(NotificationConfig clock, Map<Priority, PriorityPolicy> values) {
        this.clock = clock;
        this.values = values;
    }
}
