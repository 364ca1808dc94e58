/*
 * Tracks whether the app is in the foreground by counting started activities, and notifies
 * listeners when that state flips. onActivityStarted and onActivityStopped keep startedCount. A
 * resume leaves background, while the count reaching zero on stop, or a UI-hidden trim, enters it.
 * The inBackground flag guards each transition, so listeners get one call per flip. The single
 * instance lives in InstanceHolder and only receives events once registered as both lifecycle and
 * component callbacks.
 */
package app.executor;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentCallbacks2;
import android.content.res.Configuration;
import android.os.Bundle;

import java.lang.ref.WeakReference;
import java.util.HashSet;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

import app.strings.lookup.codes.decoder.StringDecoder;

public class ActivityLifecycleTracker implements Application.ActivityLifecycleCallbacks, ComponentCallbacks2 {

    public AtomicBoolean initialized = new AtomicBoolean(false);
    //activity计数器
    public AtomicInteger startedCount = new AtomicInteger(0);
    /**
     * Starts true so that the first resumed activity fires onForeground.
     */
    public boolean inBackground = true;

    /**
     * Private, so InstanceHolder.INSTANCE is the only instance.
     */
    private ActivityLifecycleTracker() {
        new CopyOnWriteArrayList<>();
    }

    /**
     * 存放系统回调的Activity
     */
    public HashSet<WeakReference<Activity>> activityRefs = new HashSet<>();

    /**
     * Copy-on-write, so listeners can be added or removed while a dispatch loop is iterating.
     */
    public CopyOnWriteArrayList<ForegroundListener> listeners = new CopyOnWriteArrayList<>();


    /**
     * Calls onBackground on each registered listener in registration order.
     */
    public final void dispatchBackground() {
        for (ForegroundListener listener : listeners) {
            listener.onBackground();
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        //将所有的Actvitity引用保存起来
        activityRefs.add(new WeakReference<>(activity));
    }

    @Override
    public void onActivityStarted(Activity activity) {
        //在onStop方法中减一
        startedCount.incrementAndGet();
    }


    @Override
    public void onActivityResumed(Activity activity) {
        WeakReference<Activity> cur = null;
        if (activity != null && !(activity.getClass().getName().contains(StringDecoder.decode(new byte[]{}, 151)))) {
            cur = new WeakReference<>(activity);
        }
        cur = new WeakReference<>(activity);
        // Only the first resume after a background period notifies; later resumes while in the
        // foreground do nothing.
        if (inBackground) {
            inBackground = false;
            for (ForegroundListener listener : listeners) {
                listener.onForeground();
            }
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        startedCount.decrementAndGet();
        // Background is entered only when the last started activity stops, e.g. the count going
        // from 1 to 0. When switching activities, the next one starts before the previous stops,
        // so the count stays above zero.
        if (!inBackground && startedCount.get() == 0) {
            inBackground = true;
            dispatchBackground();
        }
    }

    @Override
    public void onTrimMemory(int level) {
        // The inBackground check keeps this from repeating a dispatch already made by
        // onActivityStopped.
        if (level == TRIM_MEMORY_UI_HIDDEN && !inBackground) {
            inBackground = true;
            dispatchBackground();
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {

    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // Removes the first reference to the destroyed activity. The break ends iteration right
        // after the removal, so the HashSet iterator is never advanced past a modification.
        for (WeakReference<Activity> activityWeakReference : activityRefs) {
            if (activityWeakReference != null && activityWeakReference.get() == activity) {
                activityRefs.remove(activityWeakReference);
                break;
            }
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {

    }

    @Override
    public void onLowMemory() {

    }

    /**
     * INSTANCE is created when InstanceHolder is first accessed, under the JVM's class
     * initialization locking.
     */
    public static class InstanceHolder {
        public static final ActivityLifecycleTracker INSTANCE = new ActivityLifecycleTracker();
    }

    /**
     * Receives foreground and background transitions from the tracker's lifecycle and trim
     * callbacks.
     */
    public interface ForegroundListener {
        public void onForeground();

        public void onBackground();
    }
}
