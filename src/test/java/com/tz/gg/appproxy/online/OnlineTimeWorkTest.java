package com.tz.gg.appproxy.online;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import app.expiry.SessionInfo;
import app.expiry.SessionRegistry;
import com.tz.gg.appproxy.at.work.ATOnlineUpdateWork;
import com.xd.run.app.AppStartRunner;
import java.time.Duration;
import java.util.List;
import java.util.function.BooleanSupplier;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

/**
 * The online clock and the feature sessions, as the start (ProxyStarter) schedules them: ATOnlineUpdateWork
 * updates the online time and waits for its next update; OnlineTimeWork drops the sessions expired on that
 * clock and, while sessions are left, checks again later.
 */
@RunWith(AppStartRunner.class)
public class OnlineTimeWorkTest {

    private static void waitFor(BooleanSupplier done) throws Exception {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(100);
        }
    }

    private static boolean waiting(Class<?> worker) {
        try {
            List<WorkInfo> infos = WorkManager.getInstance(RuntimeEnvironment.getApplication())
                    .getWorkInfosByTag(worker.getName()).get();
            return infos.stream().anyMatch(w -> w.getState() == WorkInfo.State.ENQUEUED);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    @Test
    public void theStartUpdatesTheOnlineTimeAndWaitsForTheNextUpdate() throws Exception {
        waitFor(() -> SessionInfo.getOnlineTime() > 0 && waiting(ATOnlineUpdateWork.class));

        assertTrue("the online time was read", SessionInfo.getOnlineTime() > 0);
        assertEquals(SessionInfo.getRequestCounter(), SessionInfo.getCounter());
        assertTrue("the next update waits", waiting(ATOnlineUpdateWork.class));
    }

    @Test
    public void expiredSessionsAreDroppedAndTheRestCheckedAgain() throws Exception {
        waitFor(() -> SessionInfo.getOnlineTime() > 0);
        SessionRegistry.getSessions().put("expired", new SessionRegistry.Session(1L));
        SessionRegistry.getSessions().put("open", new SessionRegistry.Session(Long.MAX_VALUE));

        OnlineTimeWork.Companion.schedule(RuntimeEnvironment.getApplication(), 0);
        waitFor(() -> !SessionRegistry.getSessions().containsKey("expired") && waiting(OnlineTimeWork.class));

        assertFalse(SessionRegistry.getSessions().containsKey("expired"));
        assertTrue(SessionRegistry.getSessions().containsKey("open"));
        assertTrue("the next check waits", waiting(OnlineTimeWork.class));
    }
}
