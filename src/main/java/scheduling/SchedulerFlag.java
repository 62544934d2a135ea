package scheduling;

/**
 * Device conditions an upload job waits for.
 */
public enum SchedulerFlag {
    DEVICE_IDLE
}
