package app.news.cache;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.auth.fragment.SessionConfig;
import app.auth.fragment.model.AppSettings;
import app.auth.fragment.model.MediaItem;
import app.auth.result.ApiResult;
import app.strings.lookup.codes.decoder.StringDecoder;
import com.xd.run.app.AppStartRunner;
import java.util.ArrayList;
import java.util.List;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import server.LocalServer;
import server.RewardServer;

/**
 * The news loading facade over the 360 source: it lists the news server's items, and NewsCacheManager refreshes
 * its cache at most once per configured interval, and again once it is over.
 */
@RunWith(AppStartRunner.class)
public class NewsSourceTest {

    private RewardServer server;

    @Before
    public void setUp() {
        server = LocalServer.start();
        server.reset();
        server.addNewsChannel("Top", "101", true);
        server.addNews("101", "First headline", "Daily", List.of("http://127.0.0.1/a.png"), "http://127.0.0.1/1");
        server.addNews("101", "Second headline", "Weekly", List.of(), "http://127.0.0.1/2");
        // The session the remote config gives: its label names the 360 source (a hidden string; the decoder
        // stand-in's key for the name News360Impl compares with).
        AppSettings settings = new AppSettings(StringDecoder.decode(new byte[0], 146));
        SessionConfig.Companion.getInstance().getPendingRequests().setValue(new ApiResult<>(0, "", settings));
    }

    @Test
    public void theSourceListsTheServersNews() throws Exception {
        ApiResult<List<MediaItem>> result = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, cont) -> NewsLoadManager.Companion.getInstance().loadNews(null, 1, cont));

        assertTrue(result.isSuccess());
        List<String> titles = new ArrayList<>();
        for (MediaItem item : result.getData()) {
            titles.add(item.getDescription());
        }
        assertEquals(List.of("First headline", "Second headline"), titles);
        assertEquals(1, result.getData().get(0).getType());
        assertEquals("http://127.0.0.1/2", result.getData().get(1).getUrl());
    }

    @Test
    public void aRefreshWithinTheIntervalKeepsTheCache() throws Exception {
        NewsCacheManager cache = NewsCacheManager.Companion.getInstance();
        List<Boolean> results = new ArrayList<>();
        cache.loadNews(results::add);
        LocalServer.settle(() -> !results.isEmpty());
        assertEquals(List.of(true), results);
        assertEquals(2, cache.getCachedNews().size());
        assertEquals(2, server.newsRequests());

        // A second refresh within the interval (refresh() keeps the time of the last one) keeps the cache.
        cache.loadNews(results::add);
        LocalServer.settle(() -> results.size() == 2);
        assertEquals(List.of(true, false), results);
        assertEquals(2, server.newsRequests());

        // Once the interval is over, a refresh of the same source loads the news again.
        server.addNews("101", "Third headline", "Daily", List.of(), "http://127.0.0.1/3");
        SessionConfig config = SessionConfig.Companion.getInstance();
        long interval = config.timeoutMillis;
        config.timeoutMillis = 0;
        try {
            cache.loadNews(results::add);
            LocalServer.settle(() -> results.size() == 3);
        } finally {
            config.timeoutMillis = interval;
        }
        assertEquals(List.of(true, false, true), results);
        assertEquals(4, server.newsRequests());
        assertEquals(3, cache.getCachedNews().size());
    }
}
