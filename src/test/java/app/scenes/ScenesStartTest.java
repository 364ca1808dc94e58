package app.scenes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import ads.guard.policy.ReportApi;
import ads.guard.policy.ScenesInitCoroutine;
import android.os.Looper;
import androidx.appcompat.app.AppCompatActivity;
import app.executor.ActivityLifecycleTracker;
import com.xd.run.app.AppStartRunner;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/**
 * The app's start registers the scenes hook: the activity tracker is registered with the application, and the
 * scenes setup runs once, 10 s after the app first comes to the foreground, not again on a later return.
 */
@RunWith(AppStartRunner.class)
public class ScenesStartTest {

    public static class Screen extends AppCompatActivity {
    }

    @Test
    public void scenesSetupRunsOnce10sAfterTheFirstForeground() throws Exception {
        assertTrue(ActivityLifecycleTracker.InstanceHolder.INSTANCE.initialized.get());
        ActivityController<Screen> screen = Robolectric.buildActivity(Screen.class).setup();

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(9));
        assertFalse(ReportApi.isInitialized);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(ReportApi.isInitialized);
        waitForRuns(1);

        screen.pause().stop();
        screen.restart().start().resume();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(11));
        Thread.sleep(300);
        assertEquals(1, ScenesInitCoroutine.getRuns());
    }

    // the setup block runs on a background dispatcher
    private static void waitForRuns(int runs) throws InterruptedException {
        for (int i = 0; i < 50 && ScenesInitCoroutine.getRuns() < runs; i++) {
            Thread.sleep(100);
        }
        assertEquals(runs, ScenesInitCoroutine.getRuns());
    }
}
