package com.tz.gg.appproxy.wk;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import androidx.work.impl.WorkManagerImpl;
import com.xd.run.app.AppStartRunner;
import common.kit.base.work.SdkState;
import common.kit.base.work.schedule.WorkScheduler;
import java.time.Duration;
import java.util.List;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.atomic.AtomicInteger;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

/**
 * The SDK hook work: scheduled by the start (ProxyStarter), it runs the hook when the SDK state is enabled
 * and schedules itself again (30 minutes and a few random seconds later).
 */
@RunWith(AppStartRunner.class)
public class SdkMMCWorkTest {

    private static List<WorkInfo> runs() throws Exception {
        return WorkManager.getInstance(RuntimeEnvironment.getApplication())
                .getWorkInfosByTag(SdkMMCWork.class.getName()).get();
    }

    /** The delay (ms) of the run that waits, which only the work itself sets so far ahead; -1 while none waits. */
    private static long waitingDelay() throws Exception {
        for (WorkInfo info : runs()) {
            if (info.getState() == WorkInfo.State.ENQUEUED) {
                // the database is not read on the main thread
                return CompletableFuture.supplyAsync(() -> WorkManagerImpl.getInstance(RuntimeEnvironment.getApplication())
                        .getWorkDatabase().workSpecDao().getWorkSpec(info.getId().toString()).initialDelay).get();
            }
        }
        return -1;
    }

    @Test
    public void theStartRunsItAndItWaitsForTheNextRun() throws Exception {
        for (int i = 0; i < 200 && waitingDelay() < 1_800_000; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
        long delay = waitingDelay();
        assertTrue("the next run waits 30 minutes and up to 14 s more: " + delay,
                delay >= 1_800_000 && delay <= 1_814_000);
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
