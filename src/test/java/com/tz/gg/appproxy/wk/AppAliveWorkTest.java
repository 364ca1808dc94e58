package com.tz.gg.appproxy.wk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import app.base.common.core.data.record.ShownRecordStore;
import com.xd.run.app.AppStartRunner;
import java.time.Duration;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

/**
 * The keep-alive work, scheduled by the start (ProxyStarter): run by WorkManager, AppAliveWork counts the first day the app is alive and
 * schedules itself again for the next day (01:00:01).
 */
@RunWith(AppStartRunner.class)
public class AppAliveWorkTest {

    @Test
    public void theFirstRunCountsADayAndSchedulesTheNext() throws Exception {
        // the start (ProxyStarter) schedules it
        for (int i = 0; i < 100 && ShownRecordStore.getRecord(AppAliveWork.stateKey) == null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(100);
        }

        ShownRecordStore.Record record = ShownRecordStore.getRecord(AppAliveWork.stateKey);
        assertNotNull("the work ran", record);
        assertEquals(1, record.count);
        List<WorkInfo> next = List.of();
        for (int i = 0; i < 100 && (next.isEmpty() || next.get(0).getState() != WorkInfo.State.ENQUEUED); i++) {
            Thread.sleep(100);
            next = WorkManager.getInstance(RuntimeEnvironment.getApplication())
                    .getWorkInfosForUniqueWork(AppAliveWork.class.getName()).get();
        }
        assertEquals(1, next.size());
        assertEquals(WorkInfo.State.ENQUEUED, next.get(0).getState());
    }
}
