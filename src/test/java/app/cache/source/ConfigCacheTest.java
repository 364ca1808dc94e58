/*
 * Runs AppConfigManager's two requests forced against a local server whose config has
 * news_interval 30. It then changes the server's value to 45 and runs both requests unforced. The
 * unforced pair must still return true while the param stays 30 and the at counter stays 1, which
 * shows their answers come from what the first pair kept. Every request goes through run, which
 * keeps the main looper moving until the request finishes.
 */
package app.cache.source;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import app.config.ConfigStore;
import com.google.gson.JsonObject;
import com.xd.run.app.AppStartRunner;
import java.time.Duration;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Deferred;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.GlobalScope;
import org.junit.Test;
import org.junit.runner.RunWith;
import server.LocalServer;
import server.RewardServer;

/** What AppConfigManager keeps of the remote config and of the active report, an unforced request reads back. */
@RunWith(AppStartRunner.class)
public class ConfigCacheTest {

    @Test
    public void anUnforcedRequestTakesTheKeptAnswers() throws Exception {
        RewardServer server = LocalServer.start();
        // The server is reset before its config is set, so values from earlier tests do not carry
        // in.
        server.reset();
        server.setAppConfig(config("30"));
        AppConfigManager manager = AppConfigManager.Companion.getInstance();
        // The argument true is the force flag, and the first pair must both succeed.
        assertTrue(run((scope, cont) -> manager.requestConfig(true, cont)));
        assertTrue(run((scope, cont) -> manager.requestAutoConfig(true, cont)));
        assertEquals("1", manager.getAppVersions().getData().getAtCounter());

        // The server now answers 45, so a read that reached it would no longer give 30.
        server.setAppConfig(config("45"));
        assertTrue(run((scope, cont) -> manager.requestConfig(false, cont)));
        assertTrue(run((scope, cont) -> manager.requestAutoConfig(false, cont)));
        assertEquals("30", ConfigStore.INSTANCE.getParam("news_interval"));
        assertEquals("1", manager.getAppVersions().getData().getAtCounter());
    }

    /**
     * Wraps the given interval as news_interval inside a params object, the same shape
     * ConfigFetchTest reads back through ConfigStore.getParam.
     */
    private static JsonObject config(String newsInterval) {
        JsonObject params = new JsonObject();
        params.addProperty("news_interval", newsInterval);
        JsonObject config = new JsonObject();
        config.add("params", params);
        return config;
    }

    /** Runs a request of the manager from the main thread, as the app does, and waits for it. */
    private static boolean run(Function2<CoroutineScope, Continuation<? super Object>, Object> request) throws InterruptedException {
        long started = System.currentTimeMillis();
        // async on Dispatchers.Main queues the request on the main looper, which Robolectric runs
        // only when the test idles it.
        Deferred<Object> result = BuildersKt.async(GlobalScope.INSTANCE, Dispatchers.getMain(), CoroutineStart.DEFAULT, request);
        // Each round moves the looper clock 10 ms and sleeps 10 ms of real time for work on other
        // threads; the wait gives up after 10_000 ms of wall clock.
        while (!result.isCompleted() && System.currentTimeMillis() - started < 10_000) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            Thread.sleep(10);
        }
        assertTrue("the request must not hang", result.isCompleted());
        // getCompleted rethrows a request's exception, and the cast fails if the result is not a
        // Boolean.
        return (Boolean) result.getCompleted();
    }
}
