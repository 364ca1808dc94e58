package com.tz.scenes.impl.manager.event;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import ads.guard.policy.ReportSingleton;
import android.os.Looper;
import androidx.appcompat.app.AppCompatActivity;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import app.cache.source.AppConfigManager;
import app.cache.source.ConfigRequests;
import com.google.gson.JsonObject;
import com.xd.run.app.AppStartRunner;
import java.time.Duration;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import server.LocalServer;
import server.RewardServer;

/**
 * The report retry: the scenes setup, 10 s after the app first comes to the foreground, registers TaEvent, which
 * schedules its work at the rest of the retry interval since the last report (none yet: due; with "p1" in the
 * remote config at once, else 15 s later); run by WorkManager, the work asks the report module to retry its
 * failed reports.
 */
@RunWith(AppStartRunner.class)
public class TaEventTest {

    public static class Screen extends AppCompatActivity {
    }

    @Test
    public void theScenesSetupRunsTheDueReportRetry() throws Exception {
        RewardServer server = LocalServer.start();
        server.reset();
        JsonObject a = new JsonObject();
        a.addProperty("hasP1Value", true);
        JsonObject config = new JsonObject();
        // the "a" part; its JSON name is a hidden string, so Gson reads it under the field's own name
        config.add("configStore", a);
        server.setAppConfig(config);
        assertTrue(ConfigRequests.requestConfig(AppConfigManager.Companion.getInstance()));

        Robolectric.buildActivity(Screen.class).setup();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(9));
        assertTrue("not before the scenes setup", workInfos().isEmpty());
        for (int i = 0; i < 100 && ReportSingleton.getRetries() == 0; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(100);
        }

        assertEquals(1, ReportSingleton.getRetries());
        List<WorkInfo> works = workInfos();
        assertEquals(1, works.size());
    }

    private static List<WorkInfo> workInfos() throws Exception {
        return WorkManager.getInstance(RuntimeEnvironment.getApplication())
                .getWorkInfosByTag(TaEvent.TAWork.class.getName()).get();
    }
}
