package app.config.check;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import app.cache.model.ApiResponse;
import app.cache.source.AppConfigManager;
import app.components.WorkerStarter;
import app.config.AppConfig;
import app.config.ConfigStore;
import com.google.gson.JsonObject;
import com.xd.run.app.AppStartRunner;
import java.time.Duration;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import server.LocalServer;
import server.RewardServer;

/**
 * The config check job, as the start runs it: WorkerStarter has WorkManager run ConfigCheckWorker (through
 * ProxyWorker), which finds no remote config and runs AppVersionsRetryWorker; that one gets the config from the
 * server replacement, publishes and keeps it, and is scheduled again for its next refresh; so is the config refresh
 * (ConfigCheckRefreshPolicy) while the device is online.
 */
@RunWith(AppStartRunner.class)
public class ConfigCheckJobTest {

    @Test
    public void theJobGetsTheConfigAndSchedulesItsNextRefresh() throws Exception {
        RewardServer server = LocalServer.start();
        JsonObject params = new JsonObject();
        params.addProperty("news_interval", "30");
        JsonObject config = new JsonObject();
        config.add("params", params);
        server.setAppConfig(config);
        AppConfigManager manager = AppConfigManager.Companion.getInstance();

        WorkerStarter.start();
        for (int i = 0; i < 200 && manager.getAutoConfig() == null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(100);
        }

        ApiResponse<AppConfig> answer = manager.getAutoConfig();
        assertNotNull("the job asks for the remote config", answer);
        assertTrue(answer.isOk());
        assertEquals("30", ConfigStore.INSTANCE.getParam("news_interval"));
        // the retry worker may still be finishing its run when the config is out: wait for the next one
        assertNextRunEnqueued(AppVersionsRetryWorker.class);

        // The config refresh, which the check also runs while the app versions are missing, is scheduled again after
        // its run while the device is online (each run counts itself in failureCount).
        for (int i = 0; i < 100 && ConfigCheckRefreshPolicy.failureCount == 0; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(100);
        }
        assertNextRunEnqueued(ConfigCheckRefreshPolicy.class);
    }

    /** Waits up to 10 s for the worker's unique work (ProxyWorker names it by the class) to be enqueued again. */
    private static void assertNextRunEnqueued(Class<?> worker) throws Exception {
        List<WorkInfo> work = List.of();
        for (int i = 0; i < 100 && (work.isEmpty() || work.get(0).getState() != WorkInfo.State.ENQUEUED); i++) {
            Thread.sleep(100);
            work = WorkManager.getInstance(RuntimeEnvironment.getApplication())
                    .getWorkInfosForUniqueWork(worker.getName()).get();
        }
        assertEquals(1, work.size());
        assertEquals(WorkInfo.State.ENQUEUED, work.get(0).getState());
    }
}
