/*
 * Keeps one shared instance that runs tasks on its own DelayedHandler thread and calls each added
 * TimeListener with the current time every 30 seconds. post queues a runnable with no delay.
 * addListener adds the listener and restarts the periodic task's 30-second countdown. Each run of
 * that task queues itself again, so the cycle begins only once a listener has been added.
 */
package app.timing.events;

import android.os.Message;

import java.util.concurrent.CopyOnWriteArraySet;

/**
 * Runs posted tasks and notifies the registered {@link TimeListener}s
 * every 30 seconds on a dedicated handler thread.
 */
public class AsyncEventManager {
    public static final class AsyncEventManagerHolder {
        public static final AsyncEventManager instance = new AsyncEventManager();
    }

    public CopyOnWriteArraySet<TimeListener> listeners = new CopyOnWriteArraySet<>();
    public DelayedHandler delayedHandler;

    private AsyncEventManager() {
        this.delayedHandler = new DelayedHandler("AsyncEventManager-Thread");
        delayedHandler.thread.start();
    }

    public final Runnable periodicTask = new Runnable() {
        @Override
        public void run() {
            try {
                for (TimeListener listener : listeners) {
                    listener.onTimeEvent(System.currentTimeMillis());
                }
                delayedHandler.enqueueMessage(Message.obtain(delayedHandler.handler, this), 30 * 1000L);
            } catch (OutOfMemoryError e) {
                // ignore
            }
        }
    };

    public void post(Runnable r) {
        delayedHandler.enqueueMessage(Message.obtain(delayedHandler.handler, r), 0);
    }

    public void addListener(final TimeListener listener) {
        try {
            listeners.add(listener);
            // Removing before posting keeps repeated addListener calls from stacking extra queued
            // copies of the task.
            delayedHandler.removeCallbacks(periodicTask);
            delayedHandler.postDelayed(periodicTask, 30 * 1000L);
        } catch (Throwable e) {
        }
    }
}
