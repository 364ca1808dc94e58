/*
 * Runs messages on its own HandlerThread and buffers those sent before the thread's Looper has
 * built a Handler. enqueueMessage turns a delay into an absolute uptime. It either sends the
 * message directly or, while the handler is null, stores it in pendingMessages. LooperThread
 * creates the Handler under the same lock and then posts a DrainTask that forwards the buffered
 * messages at their recorded times. removeCallbacks clears a runnable from both buffers and from
 * the live handler.
 */
package app.timing.events;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;

import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

import app.monitor.log.matcher.Matcher2;
import app.strings.lookup.codes.decoder.StringDecoder;

/**
 * A scheduled-event handler backed by a dedicated {@link HandlerThread}.
 * It supports posting runnables/messages with an optional delay and
 * removing those bound to a given runnable, buffering events that arrive
 * before the worker thread's Looper is ready.
 */
public class DelayedHandler {
    public final Queue<PendingMessage> pendingMessages = new ConcurrentLinkedQueue<>();
    public final Queue<Message> pendingRemovings = new ConcurrentLinkedQueue<>();
    public final Object lock = new Object();

    public final HandlerThread thread;
    public volatile Handler handler;

    public static class PendingMessage {
        public PendingMessage(Message msg, long time) {
            this.msg = msg;
            this.time = time;
        }

        public Message msg;
        public long time;
    }

    /**
     * Matches a buffered entry whose message callback equals the runnable; a null runnable matches
     * entries with no message or no callback.
     */
    public static final Matcher2<PendingMessage, Runnable> pendingMatcher = (pendingMessage, action) -> {
        if (action == null) {
            return pendingMessage == null || pendingMessage.msg == null || pendingMessage.msg.getCallback() == null;
        }

        return pendingMessage != null && pendingMessage.msg != null && action.equals(pendingMessage.msg.getCallback());
    };

    public static final Matcher2<Message, Runnable> messageMatcher = (message, runnable) -> {
        if (runnable == null) {
            return message == null || message.getCallback() == null;
        }

        return message != null && runnable.equals(message.getCallback());
    };

    public DelayedHandler(String name) {
        this.thread = new LooperThread(name);
    }

    public final boolean enqueueMessage(Message message, long delayMillis) {
        // A negative delay becomes 0, so the message is due immediately.
        if (delayMillis < 0) {
            delayMillis = 0;
        }

        // The deadline is fixed at enqueue time, so a buffered message keeps it; a 30000 ms delay
        // enqueued at uptime 1000 runs at 31000 even if the Looper starts later.
        long time = SystemClock.uptimeMillis() + delayMillis;

        if (handler == null) {
            // The second check under lock pairs with the handler assignment in onLooperPrepared,
            // so any message buffered here is added before the handler exists and is picked up by
            // the DrainTask posted afterwards.
            synchronized (lock) {
                if (handler == null) {
                    pendingMessages.add(new PendingMessage(message, time));
                    return true;
                }
            }
        }

        return handler.sendMessageAtTime(message, time);
    }

    public final boolean postDelayed(Runnable r, long delayMillis) {
        return enqueueMessage(Message.obtain(handler, r), delayMillis);
    }

    public final void removeCallbacks(Runnable r) {
        if (!pendingMessages.isEmpty() || !pendingRemovings.isEmpty()) {
            StringDecoder.removeMatching(pendingMessages, r, pendingMatcher);
            StringDecoder.removeMatching(pendingRemovings, r, messageMatcher);
        }
        Handler h = handler;
        if (h != null) {
            h.removeCallbacks(r);
        }
    }

    public class DrainTask implements Runnable {
        @Override
        public void run() {
            // Buffered removal messages go to the front of the queue before any buffered message
            // is sent.
            while (!pendingRemovings.isEmpty()) {
                if (handler != null) {
                    handler.sendMessageAtFrontOfQueue(pendingRemovings.poll());
                }
            }

            while (!pendingMessages.isEmpty()) {
                PendingMessage pendingMessage = pendingMessages.poll();
                if (handler != null) {
                    handler.sendMessageAtTime(pendingMessage.msg, pendingMessage.time);
                }
            }
        }
    }

    public class LooperThread extends HandlerThread {
        public LooperThread(String name) {
            super(name);
        }

        @Override
        public void onLooperPrepared() {
            super.onLooperPrepared();
            synchronized (lock) {
                handler = new Handler();
            }
            handler.post(new DrainTask());
            // Looper.loop is re-entered after any Throwable, so the thread keeps handling
            // messages.
            while (true) {
                try {
                    Looper.loop();
                } catch (Throwable e) {
                    // keep the looper running after an uncaught error
                }
            }
        }
    }
}
