package screen.config.loading;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import androidx.lifecycle.MutableLiveData;
import app.cache.source.AppConfigManager;
import app.cache.source.ConfigRequests;
import app.config2.GoldBalanceHelper;
import com.xandroidmw.zxctsoptic.R;
import com.xd.run.app.AppStartRunner;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.concurrent.atomic.AtomicLong;
import java.util.function.BooleanSupplier;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import server.LocalServer;
import server.RewardServer;

/**
 * The config loading screen (/app/fm/config): it loads the gold settings and balance from the server,
 * then waits 5 s for the remote config; with none it shows its retry view; retry runs the loading again,
 * and once the config has come the screen opens the main screen (/app/main) and closes.
 */
@RunWith(AppStartRunner.class)
public class ConfigLoadingTest {

    private static void runUntil(BooleanSupplier done, long looperMillis) throws InterruptedException {
        for (long t = 0; t < looperMillis && !done.getAsBoolean(); t += 100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
    }

    private static Intent nextStarted(ConfigLoadingActivity activity) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        return intent != null ? intent : shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void timeOutShowsRetryAndTheConfigOpensTheMainScreen() throws Exception {
        RewardServer server = LocalServer.start();
        server.reset();
        // the app's singletons outlive a test in Robolectric's sandbox: start with no config
        Field field = AppConfigManager.class.getDeclaredField("autoConfigMutable");
        field.setAccessible(true);
        ((MutableLiveData<?>) field.get(AppConfigManager.Companion.getInstance())).setValue(null);
        AtomicLong balanceAt = new AtomicLong();
        GoldBalanceHelper.getBalanceLiveData().observeForever(value -> balanceAt.set(SystemClock.uptimeMillis()));
        balanceAt.set(0);

        ConfigLoadingActivity activity = Robolectric.buildActivity(ConfigLoadingActivity.class).setup().get();
        View retryView = activity.findViewById(R.id.mainEmpty);

        // first the gold settings and balance come from the server, then the wait for the config
        runUntil(() -> balanceAt.get() > 0, 3_000);
        assertEquals(1, server.goldUsers().size());
        assertTrue(balanceAt.get() > 0);
        runUntil(() -> retryView.getVisibility() == View.VISIBLE, 8_000);
        assertEquals(View.VISIBLE, retryView.getVisibility());
        assertTrue(SystemClock.uptimeMillis() - balanceAt.get() >= 5_000);
        assertNull(nextStarted(activity));
        assertFalse(activity.isFinishing());

        // retry, and the config comes: the main screen
        retryView.findViewById(R.id.emptyBtn).performClick();
        assertTrue(ConfigRequests.requestConfig(AppConfigManager.Companion.getInstance()));
        runUntil(activity::isFinishing, 3_000);

        assertTrue(activity.isFinishing());
        Intent main = nextStarted(activity);
        assertNotNull(main);
        assertEquals("app.main.MainActivity", main.getComponent().getClassName());
    }
}
