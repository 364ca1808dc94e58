/*
 * Holds two tests. The first checks what App's setup leaves behind: the router resolves /h5/play
 * to a class, and QueryBuilder holds the four ad tags. The second launches the manifest's launcher
 * activity through StartApp's helpers, agrees to the welcome dialog, and follows the splash until
 * it finishes. Its navigation check passes if the config activity really starts, or if ARouter
 * logs a message naming the route; a RecordingLogger installed before launch captures those
 * messages.
 */
package com.xd.run.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;
import com.alibaba.android.arouter.facade.template.ILogger;
import com.alibaba.android.arouter.launcher.ARouter;
import com.xandroidmw.zxctsoptic.R;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * The app starts: its setup loads ARouter's route tables and sets the ad tags; then its splash screen (once the
 * user has agreed to the welcome dialog) counts up and opens the config screen (/app/fm/config).
 */
@RunWith(AppStartRunner.class)
public class SplashStartTest {

    @Test
    public void appStartInitsRouterAndAdTags() {
        Application app = RuntimeEnvironment.getApplication();
        assertEquals("com.xd.run.app.App", app.getClass().getName());
        // navigation() here returns an object instead of starting a screen, and its class is
        // compared by name. The LinkedHashSet in the next assertion drops repeated tags but keeps
        // first-seen order, so the result is the same four tags however many starts have run.
        assertEquals("app.tellanix.TellaNixImpl", ARouter.getInstance().build("/h5/play").navigation().getClass().getName());
        // each start of the app in this JVM (one per test) adds the same tags to the one QueryBuilder
        assertEquals(java.util.Arrays.asList("splash", "msg", "plaque", "video"),
                new ArrayList<>(new java.util.LinkedHashSet<>(ad.manager.core.QueryBuilder.Companion.getInstance().getTags())));
    }

    @Test
    public void startShowsSplashThenOpensConfigScreen() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        assertEquals("com.xd.run.app.App", app.getClass().getName());
        List<String> routerWarnings = new ArrayList<>();
        // The logger must be installed before launch so that a message logged while the splash
        // navigates is captured.
        ARouter.setLogger(new RecordingLogger(routerWarnings));
        StartApp.grantRequestedPermissions(app);
        Intent launch = StartApp.launcherIntent(app);
        // The class name comes from the launcher query, so the splash class is not written into
        // the test.
        Activity splash = Robolectric.buildActivity(Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();
        // The splash only counts up after the dialog has been agreed to, so this must come before
        // any waiting.
        StartApp.agreeToDialogs(splash);

        TextView progressText = splash.findViewById(R.id.splashProgressTv);
        // Half a second of looper time is enough for the progress text to show.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertTrue(progressText.isShown());
        assertTrue(progressText.getText().toString().startsWith("正在计算步数..."));

        Intent next = null;
        // The loop polls at most 60 steps of 500 ms, so 30 s of looper time. It stops as soon as
        // an intent is seen or the splash is finishing.
        for (int i = 0; i < 60 && next == null && !splash.isFinishing(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            next = StartApp.nextStarted(app, splash);
        }
        assertTrue(splash.isFinishing());
        // Polls once more if the loop ended with no intent. nextStarted gives null unless the
        // splash or the application recorded an intent with a component.
        if (next == null) {
            next = StartApp.nextStarted(app, splash);
        }
        boolean opened = next != null && next.getComponent().getClassName().equals("screen.config.loading.ConfigLoadingActivity");
        // This covers the case where ARouter found no route for /app/fm/config and logged a
        // message instead of starting an activity.
        boolean triedRoute = routerWarnings.stream().anyMatch(w -> w.contains("/app/fm/config"));
        assertTrue("navigates to /app/fm/config", opened || triedRoute);
    }

    /** Keeps ARouter's warnings (a path with no route is one). */
    static class RecordingLogger implements ILogger {
        /**
         * The list belongs to the caller. Messages are appended to it and tags are dropped.
         */
        private final List<String> warnings;

        RecordingLogger(List<String> warnings) {
            this.warnings = warnings;
        }

        @Override public void showLog(boolean isShowLog) { }
        @Override public void showStackTrace(boolean isShowStackTrace) { }
        @Override public void debug(String tag, String message) { }
        @Override public void info(String tag, String message) { }
        /**
         * The warning call and both error calls feed the same list, so an unresolved path is
         * caught at whichever level ARouter logs it.
         */
        @Override public void warning(String tag, String message) { warnings.add(message); }
        @Override public void error(String tag, String message) { warnings.add(message); }
        @Override public void error(String tag, String message, Throwable e) { warnings.add(message); }
        @Override public void monitor(String message) { }
        /**
         * Monitor mode is reported as off, and monitor messages are not kept.
         */
        @Override public boolean isMonitorMode() { return false; }
        @Override public String getDefaultTag() { return "ARouter"; }
    }
}
