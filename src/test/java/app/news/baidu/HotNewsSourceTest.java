package app.news.baidu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import app.auth.fragment.SessionConfig;
import app.auth.fragment.model.AppSettings;
import app.auth.fragment.model.MediaItem;
import app.auth.result.ApiResult;
import com.xd.run.app.AppStartRunner;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import org.junit.Test;
import org.junit.runner.RunWith;

/**
 * The hot news (the widget worker's load, HotNewsLoadLambda over HotBaiduImpl) come from the Baidu content feed
 * (its SDK stand-in answers a load with 3 placeholder items) with the Baidu app id of the news session.
 */
@RunWith(AppStartRunner.class)
public class HotNewsSourceTest {

    @Test
    public void theHotNewsComeFromTheBaiduFeed() throws Exception {
        AppSettings settings = new AppSettings("baidu");
        settings.appId = new AppSettings.AppIdValue();
        settings.appId.setAppId("baidu-app");
        SessionConfig.Companion.getInstance().getPendingRequests().setValue(new ApiResult<>(0, "", settings));

        AtomicReference<ApiResult<List<MediaItem>>> answer = new AtomicReference<>();
        Thread load = new Thread(() -> {
            try {
                answer.set(BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                        (scope, cont) -> new HotNewsLoadLambda(HotBaiduImpl.Companion.getFactory().getValue()).invoke(scope, cont)));
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        });
        load.start();
        for (int i = 0; i < 100 && load.isAlive(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            load.join(20);
        }

        ApiResult<List<MediaItem>> result = answer.get();
        assertNotNull(result);
        assertTrue(result.isSuccess());
        List<String> titles = new ArrayList<>();
        for (MediaItem item : result.getData()) {
            titles.add(item.getKey());
        }
        assertEquals(List.of("News 1022-1-1", "News 1022-1-2", "News 1022-1-3"), titles);
    }
}
