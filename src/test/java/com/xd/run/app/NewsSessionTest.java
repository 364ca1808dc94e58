package com.xd.run.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import app.auth.fragment.SessionConfig;
import app.auth.fragment.model.AppSettings;
import app.core.common.ui.route.RouteFragment;
import app.core.ui.feature.news.tabs.single.SingleCoroutines;
import app.main.MainActivity;
import app.main.MainScreenTabsTest;
import app.news.host.OverlayFragment;
import app.news.hot.tabs.NewsMultiFragment;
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

        MainScreenTabsTest.setPrivacyConsent(false);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        int newsTabIndex = -1;
        for (int i = 0; i < main.tabsManager.getAdapter().getItems().size(); i++) {
            if (((RouteFragment) main.tabsManager.getAdapter().getItems().get(i).getFragmentRef()).getPath()
                    .equals("/redpacket/news/loader")) {
                newsTabIndex = i;
            }
        }
        assertTrue("the news tab is in the bar", newsTabIndex >= 0);
        main.tabLayout.getTabAt(newsTabIndex).select();
        shadowOf(Looper.getMainLooper()).idle();

        Fragment host = main.tabsManager.getAdapter().getItems().get(newsTabIndex).fragment;
        LocalServer.settle(() -> firstTitle(host) != null);
        assertEquals("First headline", firstTitle(host));
    }

    /** The first news title of the news tab's channel page, once it lists one. */
    private static String firstTitle(Fragment host) {
        Fragment multi = host instanceof OverlayFragment ? ((OverlayFragment) host).pendingFragment : null;
        if (!(multi instanceof NewsMultiFragment) || !multi.isAdded()) {
            return null;
        }
        for (Fragment child : multi.getChildFragmentManager().getFragments()) {
            if (child instanceof SingleCoroutines && child.getView() != null) {
                SingleCoroutines page = (SingleCoroutines) child;
                for (int i = 0; i < page.getAdapter().getItemCount(); i++) {
                    RecyclerView.ViewHolder row = page.getAdapter().createViewHolder(page.list, page.getAdapter().getItemViewType(i));
                    page.getAdapter().bindViewHolder(row, i);
                    if (row.itemView instanceof TextView) {
                        return ((TextView) row.itemView).getText().toString();
                    }
                }
            }
        }
        return null;
    }
}
