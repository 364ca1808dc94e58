package app.list.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import androidx.recyclerview.widget.RecyclerView;
import app.auth.fragment.SessionConfig;
import app.auth.fragment.model.AppSettings;
import app.auth.fragment.model.MediaItem;
import app.auth.result.ApiResult;
import app.model3.CacheKey;
import com.vellafen.apiimpl.news.ui.hot.HotNewsActivity;
import com.xandroidmw.zxctsoptic.R;
import com.xd.run.app.AppStartRunner;
import java.time.Duration;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

/**
 * The hot-news page (HotNewsActivity, which the widget opens, over ListFragment) lists the Baidu feed's hot news
 * (its SDK stand-in answers with 3 items), with an ad row after the first item; a failed load shows the retry row.
 */
@RunWith(AppStartRunner.class)
public class HotNewsPageTest {

    @Test
    public void theHotNewsPageListsTheFeed() throws Exception {
        AppSettings settings = new AppSettings("baidu");
        settings.appId = new AppSettings.AppIdValue();
        settings.appId.setAppId("baidu-app");
        SessionConfig.Companion.getInstance().getPendingRequests().setValue(new ApiResult<>(0, "", settings));

        HotNewsActivity activity = Robolectric.buildActivity(HotNewsActivity.class).setup().get();
        RecyclerView list = null;
        for (int i = 0; i < 100; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            list = activity.findViewById(R.id.hotListRecycler);
            if (list != null && list.getAdapter() != null && list.getAdapter().getItemCount() > 0) break;
            Thread.sleep(100);
        }
        assertNotNull(list);
        assertNotNull(list.getAdapter());
        ListFragment page = (ListFragment) activity.getSupportFragmentManager().getFragments().get(0);
        List<Object> items = page.getListAdapter().getItems();
        assertEquals(4, items.size());
        assertEquals(MediaItem.class, items.get(0).getClass());
        assertEquals(CacheKey.class, items.get(1).getClass());
        assertEquals(MediaItem.class, items.get(3).getClass());

        // Scrolled to its end, the page loads the next page of the feed below the items it lists.
        new LoadMoreStarter(page).loadNextPage();
        for (int i = 0; i < 100 && page.getListAdapter().getItems().size() == 4; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(100);
        }
        List<Object> more = page.getListAdapter().getItems();
        assertEquals(items, more.subList(0, 4));
        assertEquals(6, more.stream().filter(item -> item instanceof MediaItem).count());
    }

    @Test
    public void aFailedLoadShowsTheRetryRow() throws Exception {
        // a news session without a Baidu app id: the feed load fails
        SessionConfig.Companion.getInstance().getPendingRequests().setValue(new ApiResult<>(0, "", new AppSettings("baidu")));
        HotNewsActivity activity = Robolectric.buildActivity(HotNewsActivity.class).setup().get();
        android.view.View retry = null;
        for (int i = 0; i < 100; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            retry = activity.findViewById(R.id.hotListEmpty);
            if (retry != null && retry.getVisibility() == android.view.View.VISIBLE) break;
            Thread.sleep(100);
        }
        assertNotNull(retry);
        assertEquals(android.view.View.VISIBLE, retry.getVisibility());
    }
}
