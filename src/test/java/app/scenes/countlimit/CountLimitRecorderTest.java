package app.scenes.countlimit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.pm.PackageInfo;
import app.core.common.base.data.store.CountStore;
import app.log.ErrorTracker;
import com.xd.run.app.AppStartRunner;
import kotlin.Pair;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

/**
 * The popups' count limits: the time between shows, the count rule (skip the first triggers of a day, then
 * show every (gap + 1)th), the daily limit (kept per day) and the delay after install.
 */
@RunWith(AppStartRunner.class)
public class CountLimitRecorderTest {

    static class Settings implements CountLimitRecorder.ConfigSource {
        String dateKey = "";
        int dailyLimit;
        Pair<Integer, Integer> countLimit = new Pair<>(0, 0);
        long timeInterval;

        public String getDateKey() { return dateKey; }
        public String getLimitConfig() { return ""; }
        public int getDailyLimit() { return dailyLimit; }
        public Pair<Integer, Integer> getCountLimit() { return countLimit; }
        public long getTimeInterval() { return timeInterval; }
    }

    static class Counts extends CountLimitRecorder.SimpleCountRepository {
        public String getRecordKey() { return "popup_day"; }
        public String getTimeKey() { return "popup_time"; }
        public String getCountKey() { return "popup_count"; }
        public String getDailyKey() { return "popup_daily"; }
    }

    private final Settings settings = new Settings();
    private final CountLimitRecorder recorder = new CountLimitRecorder(settings, new Counts(), ErrorTracker.tag("test"));

    @Test
    public void countLimitsKeepAPopupFromShowingTooSoon() throws Exception {
        // at most one show a minute
        settings.dateKey = "60";
        assertTrue(run((s, c) -> recorder.checkDisplayThisTimeTimeStrategy(false, c)));
        assertFalse(run((s, c) -> recorder.checkDisplayThisTimeTimeStrategy(false, c)));

        // skip the first 2 triggers of the day, then every second one shows
        CountStore.INSTANCE.clear();
        settings.countLimit = new Pair<>(2, 1);
        boolean[] shown = new boolean[5];
        for (int i = 0; i < 5; i++) {
            shown[i] = run((s, c) -> recorder.checkDisplayThisTimeCountStrategy(false, c));
        }
        assertEquals("[false, false, true, false, true]", java.util.Arrays.toString(shown));

        // daily limit 2: three shows today is too many; a count from an earlier day is reset
        settings.dailyLimit = 2;
        for (int i = 0; i < 3; i++) {
            run((s, c) -> recorder.incDailyShowCount(false, c));
        }
        assertFalse(run((s, c) -> recorder.isDailyShowCountAllow(c)));
        RuntimeEnvironment.getApplication().getSharedPreferences("count_store", 0).edit()
                .putLong("popup_day#updatedAt", System.currentTimeMillis() - 86_400_000L).commit();
        assertTrue(run((s, c) -> recorder.isDailyShowCountAllow(c)));

        // no popup within 60 s of the install
        settings.timeInterval = 60;
        Application app = RuntimeEnvironment.getApplication();
        PackageInfo info = shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName());
        info.firstInstallTime = System.currentTimeMillis() - 10_000L;
        assertFalse(run((s, c) -> recorder.isEnabledAfterInstall(c)));
        info.firstInstallTime = System.currentTimeMillis() - 120_000L;
        assertTrue(run((s, c) -> recorder.isEnabledAfterInstall(c)));
    }

    @SuppressWarnings("unchecked")
    private static <T> T run(kotlin.jvm.functions.Function2<kotlinx.coroutines.CoroutineScope, kotlin.coroutines.Continuation<? super T>, Object> block) throws InterruptedException {
        return (T) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, block);
    }
}
