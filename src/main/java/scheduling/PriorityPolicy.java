package scheduling;

import java.util.Set;

/**
 * Upload timing for one priority: the base delay, the longest allowed delay and the device conditions to wait for.
 */
public final class PriorityPolicy {
    public final long delta;
    public final long maxAllowedDelay;
    public final Set<SchedulerFlag> flags;

    public PriorityPolicy(long delta, long maxAllowedDelay, Set<SchedulerFlag> flags) {
        this.delta = delta;
        this.maxAllowedDelay = maxAllowedDelay;
        this.flags = flags;
    }
}
