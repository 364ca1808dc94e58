package app.work.network;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import com.mc.cpyr.lib_common.http.NetworkUpdate;
import com.xd.run.app.AppStartRunner;
import java.time.Duration;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

/**
 * The network probe, as the start runs it (ProxyStarter): NetworkUpdate tries its host, a hidden string that
 * names no reachable host, so it takes its failure path: the network counts as down and the next probe is
 * scheduled.
 */
@RunWith(AppStartRunner.class)
public class NetworkProbeTest {

    @Test
    public void theProbeFromTheStartFindsNoHostAndSchedulesTheNext() throws Exception {
        boolean next = false;
        for (int i = 0; i < 200 && (NetworkUpdateScheduler.isEnabled || !next); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
            List<WorkInfo> probes = WorkManager.getInstance(RuntimeEnvironment.getApplication())
                    .getWorkInfosByTag(NetworkUpdate.class.getName()).get();
            next = probes.stream().anyMatch(w -> w.getState() == WorkInfo.State.ENQUEUED);
        }

        assertFalse("the probe reached nothing", NetworkUpdateScheduler.isEnabled);
        assertTrue("the next probe waits", next);
    }
}
