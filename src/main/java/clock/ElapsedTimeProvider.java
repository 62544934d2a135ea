package clock;

/**
 * Source of the time elapsed since boot, in milliseconds.
 */
public interface ElapsedTimeProvider {
    long getElapsedTime();
}
