package app.time;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import app.network.ServerUrl;
import com.xd.run.app.AppStartRunner;
import java.net.ServerSocket;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import server.LocalServer;

/**
 * The server-time job when the server refuses the first fetch: ServerTimeWorker asks WorkManager to retry,
 * and the retry comes after WorkManager's first backoff (10 s, in the machine's own time), not hours later.
 */
@RunWith(AppStartRunner.class)
public class ServerTimeRetryTest {

    @Test
    public void aRefusedFetchIsRetriedSoon() throws Exception {
        String url = LocalServer.start().url();
        int closedPort;
        try (ServerSocket socket = new ServerSocket(0)) {
            closedPort = socket.getLocalPort();
        }
        System.setProperty(ServerUrl.PROPERTY, "http://127.0.0.1:" + closedPort + "/");
        ServerTimeTest.networkUp();

        try {
            OpenTimeManager.getInstance().scheduleServerTimeSync();
            WorkInfo work = serverTimeWork();
            for (int i = 0; i < 100 && (work.getRunAttemptCount() == 0 || work.getState() != WorkInfo.State.ENQUEUED); i++) {
                ServerTimeTest.networkUp();
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(50);
                work = serverTimeWork();
            }
            assertEquals("refused once, waiting", 1, work.getRunAttemptCount());
        } finally {
            System.setProperty(ServerUrl.PROPERTY, url);
        }
        WorkInfo work = serverTimeWork();
        for (int i = 0; i < 200 && work.getState() != WorkInfo.State.SUCCEEDED; i++) {
            ServerTimeTest.networkUp();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(100);
            work = serverTimeWork();
        }

        assertEquals("fetched on the retry", WorkInfo.State.SUCCEEDED, work.getState());
    }

    private static WorkInfo serverTimeWork() throws Exception {
        return WorkManager.getInstance(RuntimeEnvironment.getApplication())
                .getWorkInfosForUniqueWork("ServerTimeWorker").get().get(0);
    }
}
