/*
 * Lazily created shared holder of loading, shown and ready flags plus a last-update timestamp.
 */
package app.screenstate;

import java.util.concurrent.atomic.AtomicBoolean;

public class SessionState {
    public long lastUpdateTime = 0;

    public final AtomicBoolean loading = new AtomicBoolean(false);

    /**
     * volatile, so a write is visible to other threads without locking.
     */
    public volatile boolean shown = false;

    public final AtomicBoolean ready = new AtomicBoolean(false);

    public static SessionState instance;

    public SessionState() {
        new AtomicBoolean(false);
        new AtomicBoolean(false);
    }

    /**
     * Creates the instance on the first call and returns the same object afterwards.
     */
    public static SessionState getInstance() {
        if (instance == null) {
            instance = new SessionState();
        }
        return instance;
    }
}
