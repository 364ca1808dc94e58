package app.news.host;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import app.auth.fragment.SessionConfig;
import app.auth.fragment.model.AppSettings;
import app.auth.result.ApiResult;
import app.binding.player.NewsMultiBinding;
import app.cache.source.AppConfigManager;
import app.cache.source.ConfigRequests;
import app.core.common.ui.route.RouteFragment;
import app.core.ui.feature.news.tabs.single.SingleCoroutines;
import app.main.MainActivity;
import app.main.MainScreenTabsTest;
import app.news.hot.tabs.NewsMultiFragment;
import app.strings.lookup.codes.decoder.StringDecoder;
import app.webpage.WebPageActivity;
import com.google.gson.JsonObject;
import com.xd.run.app.AppStartRunner;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import server.LocalServer;
import server.RewardServer;

/**
 * The News tab (without privacy consent, when the config's tab list has a tab of type 4): its route
 * /redpacket/news/loader opens the news host page, which, once the news session is there, shows the multi-tab
 * page with the channels of the 360 news server; the channel's page lists the channel's news and loads more at
 * the end of the list; a tapped row opens the news web page. A channel's title is bold only while it is selected.
 * With a tab of type 3 in the list, the video tab is in the bar too.
 */
@RunWith(AppStartRunner.class)
public class NewsTabTest {

    @Test
    public void theNewsTabListsTheServersNewsAndLoadsMore() throws Exception {
        RewardServer server = LocalServer.start();
        server.reset();
        server.addNewsChannel("Top", "101", true);
        server.addNews("101", "First headline", "Daily", List.of(), "http://127.0.0.1/1");
        server.addNews("101", "Second headline", "Weekly", List.of(), "http://127.0.0.1/2");
        JsonObject newsTab = new JsonObject();
        newsTab.addProperty("type", "4");
        JsonObject tabs = new JsonObject();
        tabs.add("tab1", newsTab);
        JsonObject videoTab = new JsonObject();
        videoTab.addProperty("type", "3");
        tabs.add("tab2", videoTab);
        JsonObject config = new JsonObject();
        config.add("eventDispatcher", tabs);
        JsonObject a = new JsonObject();
        a.addProperty("lottery", true);
        config.add("configStore", a); // the "a" part (see LotteryWheelTest): all seven tabs, and the video tab
        server.setAppConfig(config);
        assertTrue(ConfigRequests.requestConfig(AppConfigManager.Companion.getInstance()));
        // The news session the remote config gives (its label names the 360 source, a hidden string: the decoder
        // stand-in's key for it); NewsSessionTest has it made from the config by app/ad/popup2/ResultObserver.
        SessionConfig.Companion.getInstance().getPendingRequests().setValue(
                new ApiResult<>(0, "", new AppSettings(StringDecoder.decode(new byte[0], 146))));

        Fragment host = openNewsTab();
        LocalServer.settle(() -> singlePage(host) != null && titles(singlePage(host)).size() == 2);
        NewsMultiFragment multi = (NewsMultiFragment) ((OverlayFragment) host).pendingFragment;
        NewsMultiBinding page = (NewsMultiBinding) multi.getBinding();
        assertEquals("Top", page.tabLayout.getTabAt(0).getText().toString());
        // a channel's title is bold while it is selected, and normal again once it is not
        TextView top = (TextView) page.tabLayout.getTabAt(0).getCustomView();
        top.setSelected(true);
        assertEquals(Typeface.BOLD, top.getTypeface().getStyle());
        top.setSelected(false);
        assertEquals(Typeface.NORMAL, top.getTypeface().getStyle());
        SingleCoroutines channel = singlePage(host);
        assertEquals(List.of("First headline", "Second headline"), titles(channel));

        // Scrolling down to the end of the list loads the next page.
        channel.list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20, View.MeasureSpec.EXACTLY));
        channel.list.layout(0, 0, 1080, 20);
        channel.list.scrollBy(0, 10000);
        LocalServer.settle(() -> titles(channel).size() == 4);
        assertEquals(List.of("First headline", "Second headline", "First headline", "Second headline"), titles(channel));

        // A tapped news row opens the news web page.
        int news = 0;
        while (channel.getAdapter().getItemViewType(news) != 0) news++;
        RecyclerView.ViewHolder row = channel.getAdapter().createViewHolder(channel.list, 0);
        channel.getAdapter().bindViewHolder(row, news);
        row.itemView.performClick();
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(WebPageActivity.class.getName(), next.getComponent().getClassName());

        // Tapping through every tab, both ways, takes the news page down and back up again.
        MainActivity main = (MainActivity) host.requireActivity();
        int count = main.tabLayout.getTabCount();
        assertEquals(8, count);
        assertTrue(MainScreenTabsTest.routesOfTabs(main).contains("/redpacket/video/loader"));
        for (int i = 0; i < 2 * count; i++) {
            main.tabLayout.getTabAt(i < count ? i : 2 * count - 1 - i).select();
            shadowOf(Looper.getMainLooper()).idle();
        }
        main.tabLayout.getTabAt(main.tabsManager.getAdapter().getItems().indexOf(
                main.tabsManager.getAdapter().getItems().stream().filter(item -> item.fragment == host).findFirst().get())).select();
        shadowOf(Looper.getMainLooper()).idle();
        LocalServer.settle(() -> singlePage(host) != null && titles(singlePage(host)).size() == 2);
    }

    /** Opens the main screen without privacy consent and selects its News tab; returns the tab's page (the news host). */
    public static Fragment openNewsTab() {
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
        assertTrue(host instanceof OverlayFragment);
        return host;
    }

    /** The news host's channel page, once the multi-tab page shows one. */
    public static SingleCoroutines singlePage(Fragment host) {
        Fragment multi = ((OverlayFragment) host).pendingFragment;
        if (!(multi instanceof NewsMultiFragment) || !multi.isAdded()) {
            return null;
        }
        for (Fragment child : multi.getChildFragmentManager().getFragments()) {
            if (child instanceof SingleCoroutines && child.getView() != null) {
                return (SingleCoroutines) child;
            }
        }
        return null;
    }

    /** The news titles the page's list shows (its ad rows left aside). */
    public static List<String> titles(SingleCoroutines page) {
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < page.getAdapter().getItemCount(); i++) {
            RecyclerView.ViewHolder row = page.getAdapter().createViewHolder(page.list, page.getAdapter().getItemViewType(i));
            page.getAdapter().bindViewHolder(row, i);
            if (row.itemView instanceof TextView) {
                titles.add(((TextView) row.itemView).getText().toString());
            }
        }
        return titles;
    }
}
