package com.xd.run.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import app.badge.ui.BadgeView;
import app.main.MainActivity;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import screen.config.loading.ConfigLoadingActivity;
import server.LocalServer;

/**
 * From the launcher to the main screen: the welcome dialog (agreed), the splash screen, the config loading
 * screen (the gold settings from the server, then the remote config's answer, which the app's config check
 * job, started at the start, asks for) and the main screen with its tab bar.
 */
@RunWith(AppStartRunner.class)
public class StartToMainScreenTest {

    @Test
    public void startReachesTheMainScreenAndItsTabBar() throws Exception {
        LocalServer.start();
        Application app = RuntimeEnvironment.getApplication();
        StartApp.grantRequestedPermissions(app);
        Activity splash = Robolectric.buildActivity(SplashScreen.type(app), StartApp.launcherIntent(app)).setup().get();
        StartApp.agreeToDialogs(splash);

        Intent config = waitForNext(app, splash);
        assertEquals(ConfigLoadingActivity.class.getName(), config.getComponent().getClassName());
        ConfigLoadingActivity loading = Robolectric.buildActivity(ConfigLoadingActivity.class, config).setup().get();

        Intent main = waitForNext(app, loading);
        assertTrue(loading.isFinishing());
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        MainActivity mainScreen = Robolectric.buildActivity(MainActivity.class, main).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(mainScreen.tabLayout.isShown());
        assertEquals(4, mainScreen.tabLayout.getTabCount());
        for (int i = 0; i < mainScreen.tabLayout.getTabCount(); i++) {
            assertTrue(mainScreen.tabLayout.getTabAt(i).getCustomView() instanceof BadgeView);
        }
        assertEquals(0, mainScreen.viewPager.getCurrentItem());
    }

    /** Runs the screen (and the server's answers, which come in real time) until it starts the next one. */
    private static Intent waitForNext(Application app, Activity activity) throws InterruptedException {
        Intent next = null;
        for (int i = 0; i < 80 && next == null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            Thread.sleep(20);
            next = StartApp.nextStarted(app, activity);
        }
        assertNotNull(activity.getClass().getSimpleName() + " starts the next screen", next);
        return next;
    }

    /** The manifest's launcher activity. */
    private static final class SplashScreen {
        static Class<? extends Activity> type(Application app) throws ClassNotFoundException {
            return Class.forName(StartApp.launcherIntent(app).getComponent().getClassName()).asSubclass(Activity.class);
        }
    }
}
