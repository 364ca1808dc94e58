package com.xd.run.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import androidx.fragment.app.Fragment;
import app.auth.fragment.SessionConfig;
import app.auth.fragment.model.AppSettings;
import app.news.host.NewsTabTest;
import app.strings.lookup.codes.decoder.StringDecoder;
import com.google.gson.JsonObject;
import common.ui.text.zoom.TextZoomPrefs;
import java.time.Duration;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import server.LocalServer;
import server.RewardServer;

/**
 * From the start, the news tab gets its session from the remote config: the app info's init (MediaSdk) registers
 * the news tab's factory (FragmentProvider) and the config observer (app/ad/popup2/ResultObserver), which makes the
 * news session (SessionConfig) from the config's news part ("msgCfg": its source type, its font) when the config
 * job has the config; the news tab, which waits for that session, then lists the server's news.
 */
@RunWith(AppStartRunner.class)
public class NewsSessionTest {

    @Test
    public void theRemoteConfigOpensTheNewsTab() throws Exception {
        RewardServer server = LocalServer.start();
        server.reset();
        server.addNewsChannel("Top", "101", true);
        server.addNews("101", "First headline", "Daily", List.of(), "http://127.0.0.1/1");
        JsonObject newsTab = new JsonObject();
        newsTab.addProperty("type", "4");
        JsonObject tabs = new JsonObject();
        tabs.add("tab1", newsTab);
        // The news part: its source type names the 360 source by a hidden string (the decoder stand-in's key).
        JsonObject news = new JsonObject();
        news.addProperty("sdkType", StringDecoder.decode(new byte[0], 146));
        news.addProperty("newsFont", "2");
        JsonObject config = new JsonObject();
        config.add("eventDispatcher", tabs);
        config.add("msgCfg", news);
        server.setAppConfig(config);

        Application app = RuntimeEnvironment.getApplication();
        StartApp.grantRequestedPermissions(app);
        Intent launch = StartApp.launcherIntent(app);
        Activity splash = Robolectric.buildActivity(
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();
        StartApp.agreeToDialogs(splash);

        SessionConfig session = SessionConfig.Companion.getInstance();
        for (int i = 0; i < 100 && session.getActiveSession() == null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            Thread.sleep(20);
        }
        AppSettings settings = session.getActiveSession();
        assertNotNull("the config gives the news session", settings);
        assertEquals(StringDecoder.decode(new byte[0], 146), settings.label);
        assertEquals(2, TextZoomPrefs.getInstance().getTextSizeLevel());

        Fragment host = NewsTabTest.openNewsTab();
        LocalServer.settle(() -> NewsTabTest.singlePage(host) != null && !NewsTabTest.titles(NewsTabTest.singlePage(host)).isEmpty());
        assertEquals(List.of("First headline"), NewsTabTest.titles(NewsTabTest.singlePage(host)));
    }
}
