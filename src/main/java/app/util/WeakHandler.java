/*
 * Main-looper Handler that forwards each message to a callback held only through a WeakReference.
 * Once the callback has been collected, incoming messages are silently dropped.
 */
package app.util;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.lang.ref.WeakReference;

public class WeakHandler<T extends Handler.Callback> extends Handler {
    public WeakReference<T> callbackRef;

    public WeakHandler(T callback) {
        super(Looper.getMainLooper());
        callbackRef = new WeakReference<>(callback);
    }

    @Override
    public void handleMessage(Message msg) {
        T callback = callbackRef.get();
        if (callback != null) {
            callback.handleMessage(msg);
        }
    }
}
