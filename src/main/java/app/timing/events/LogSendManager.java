/*
 * Keeps one shared instance with its own DelayedHandler thread and a task that calls each
 * TimeListener with the current time, then queues itself again 5 seconds later.
 */
package app.timing.events;

import android.os.Message;

import java.util.concurrent.CopyOnWriteArraySet;

/**
 * Notifies the registered {@link TimeListener}s every 5 seconds on a
 * dedicated handler thread once its periodic task is running.
 */
public class LogSendManager {
    public static final class LogSendManagerHolder {
        public static final LogSendManager instance = new LogSendManager();
    }

    public CopyOnWriteArraySet<TimeListener> listeners = new CopyOnWriteArraySet<>();
    public DelayedHandler delayedHandler;

    private LogSendManager() {
        this.delayedHandler = new DelayedHandler("LogSendManager-Thread");
        delayedHandler.thread.start();
    }

    public final Runnable periodicTask = new Runnable() {
        @Override
        public void run() {
            try {
                for (TimeListener listener : listeners) {
                    listener.onTimeEvent(System.currentTimeMillis());
                }
                // Requeuing after the listener calls makes the gap 5000 ms after they finish; an
                // OutOfMemoryError skips this requeue and ends the cycle.
                delayedHandler.enqueueMessage(Message.obtain(delayedHandler.handler, this), 5000);
            } catch (OutOfMemoryError e) {
                // ignore
            }
        }
    };
}
