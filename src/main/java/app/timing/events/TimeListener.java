package app.timing.events;

/**
 * Callback invoked on periodic timing events.
 */
public interface TimeListener {
    /**
     * Called when a timing event occurs.
     *
     * @param timestamp the current wall-clock time, in milliseconds
     */
    void onTimeEvent(long timestamp);
}
