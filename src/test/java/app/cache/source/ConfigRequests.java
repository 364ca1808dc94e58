/*
 * Static helper with a private constructor. requestConfig always passes true as the force flag,
 * returns the request's Boolean result, and fails the test if ten seconds of wall clock pass
 * before the request completes.
 */
package app.cache.source;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import java.time.Duration;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Deferred;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.GlobalScope;

/** Runs AppConfigManager's config request from the main thread, as the app does, and waits for it. */
public final class ConfigRequests {
    private ConfigRequests() {
    }

    public static boolean requestConfig(AppConfigManager manager) throws InterruptedException {
        long started = System.currentTimeMillis();
        // The coroutine runs on Dispatchers.Main, so it only advances when the loop below idles
        // Robolectric's main looper.
        Deferred<Object> result = BuildersKt.async(GlobalScope.INSTANCE, Dispatchers.getMain(), CoroutineStart.DEFAULT,
                (scope, continuation) -> manager.requestConfig(true, continuation));
        // Each round advances the looper 10 ms and sleeps 10 ms so work on other threads can
        // finish; the 10_000 ms bound is wall-clock time.
        while (!result.isCompleted() && System.currentTimeMillis() - started < 10_000) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            Thread.sleep(10);
        }
        assertTrue("the config request must not hang", result.isCompleted());
        return (Boolean) result.getCompleted();
    }
}
