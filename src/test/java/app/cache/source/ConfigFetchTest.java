package app.cache.source;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import app.cache.model.ApiResponse;
import app.config.AppConfig;
import app.config.ConfigStore;
import com.xd.run.app.AppStartRunner;
import java.time.Duration;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Deferred;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.GlobalScope;
import org.junit.Test;
import org.junit.runner.RunWith;

/**
 * The remote config job with no server (its base URL is a hidden string): the request fails at once and
 * AppConfigManager takes its error path: the failed answer goes out once, to whoever waits for the config
 * (the config loading screen), and a later failure leaves it as it is.
 */
@RunWith(AppStartRunner.class)
public class ConfigFetchTest {

    private static boolean requestConfig(AppConfigManager manager) throws InterruptedException {
        long started = System.currentTimeMillis();
        Deferred<Object> result = BuildersKt.async(GlobalScope.INSTANCE, Dispatchers.getMain(), CoroutineStart.DEFAULT,
                (scope, continuation) -> manager.requestConfig(true, continuation));
        while (!result.isCompleted() && System.currentTimeMillis() - started < 10_000) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            Thread.sleep(10);
        }
        assertTrue("the config request must not hang", result.isCompleted());
        return (Boolean) result.getCompleted();
    }

    @Test
    public void fetchFailsFastAndPublishesTheFailure() throws Exception {
        AppConfigManager manager = AppConfigManager.Companion.getInstance();
        assertNull(manager.getAutoConfigLiveData().getValue());

        long started = System.currentTimeMillis();
        assertTrue(requestConfig(manager));
        assertTrue(System.currentTimeMillis() - started < 5_000);

        ApiResponse<AppConfig> answer = manager.getAutoConfigLiveData().getValue();
        assertNotNull(answer);
        assertEquals(-1, answer.getCode());
        assertFalse(answer.isOk());
        assertNull(answer.getData());
        assertNull(ConfigStore.INSTANCE.getCurrentConfig());

        // a second failure keeps the answer that is out
        assertTrue(requestConfig(manager));
        assertSame(answer, manager.getAutoConfigLiveData().getValue());
    }
}
