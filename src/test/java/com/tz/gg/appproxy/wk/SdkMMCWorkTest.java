package com.tz.gg.appproxy.wk;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import com.xd.run.app.AppStartRunner;
import common.kit.base.work.SdkState;
import common.kit.base.work.schedule.WorkScheduler;
import java.time.Duration;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

/**
 * The SDK hook work: scheduled by the start (ProxyStarter), it runs the hook when the SDK state is enabled
 * and schedules itself again (about 30 minutes later).
 */
@RunWith(AppStartRunner.class)
public class SdkMMCWorkTest {

    private static List<WorkInfo> runs() throws Exception {
        return WorkManager.getInstance(RuntimeEnvironment.getApplication())
                .getWorkInfosByTag(SdkMMCWork.class.getName()).get();
    }

    private static boolean ranAndWaits() throws Exception {
        List<WorkInfo> runs = runs();
        return runs.stream().anyMatch(w -> w.getState() == WorkInfo.State.SUCCEEDED)
                && runs.stream().anyMatch(w -> w.getState() == WorkInfo.State.ENQUEUED);
    }

    @Test
    public void theStartRunsItAndItWaitsForTheNextRun() throws Exception {
        for (int i = 0; i < 200 && !ranAndWaits(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
        assertTrue("ran once and waits for the next run", ranAndWaits());
    }

    @Test
    public void anEnabledStateRunsTheHook() throws Exception {
        AtomicInteger hookRuns = new AtomicInteger();
        SdkState.getHook().add(hookRuns::incrementAndGet);
        SdkState.setEnabled(true);

        WorkScheduler.scheduleAfter(0);
        for (int i = 0; i < 200 && hookRuns.get() == 0; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
        assertTrue("the hook ran", hookRuns.get() >= 1);
    }
}
