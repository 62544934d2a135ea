package app.listener;

/**
 * Told about each change: the event and two flags that come with it.
 */
public interface Listener {
    void onChanged(int event, boolean firstFlag, boolean secondFlag);
}
