package app.ad.lifecycle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Process;

import androidx.appcompat.app.AppCompatActivity;

import com.qq.e.base.IBase;
import com.vellafen.api.biz.ad.AdActivity;
import com.xd.run.app.AppStartRunner;

import java.lang.reflect.Field;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * The ad module's start registers the background tracker: an app screen that comes back after more
 * than 20 s in the background opens the full-screen ad; after a shorter time it does not.
 */
@RunWith(AppStartRunner.class)
public class AppLifecycleTrackerTest {

    /** A screen of the app (the app marks its own activities with IBase). */
    public static class Screen extends AppCompatActivity implements IBase {
    }

    @Test
    public void returnAfterMoreThan20sOpensTheAd() throws Exception {
        ActivityController<Screen> screen = Robolectric.buildActivity(Screen.class).setup();

        goToBackgroundFor(screen, 5);
        assertNull(shadowOf(screen.get()).getNextStartedActivity());

        goToBackgroundFor(screen, 21);
        Intent next = shadowOf(screen.get()).getNextStartedActivity();
        assertEquals(AdActivity.class.getName(), next.getComponent().getClassName());
    }

    // The tracker reads the wall clock, which a test cannot move: the time it went to the background is set back instead.
    private static void goToBackgroundFor(ActivityController<Screen> screen, int seconds) throws Exception {
        setImportance(ActivityManager.RunningAppProcessInfo.IMPORTANCE_CACHED);
        screen.pause().stop();
        Field since = AppLifecycleTracker.class.getDeclaredField("backgroundTimeMillis");
        since.setAccessible(true);
        since.setLong(AppLifecycleTracker.Companion.getInstance(), System.currentTimeMillis() - seconds * 1000L);
        setImportance(ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND);
        screen.restart().start().resume();
    }

    private static void setImportance(int importance) {
        Application app = RuntimeEnvironment.getApplication();
        ActivityManager.RunningAppProcessInfo info = new ActivityManager.RunningAppProcessInfo(app.getPackageName(), Process.myPid(), null);
        info.importance = importance;
        ActivityManager manager = (ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE);
        shadowOf(manager).setProcesses(Collections.singletonList(info));
    }
}
