package ad.manager.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import app.ad.model.AdResult;
import app.ad.model.config.AdConfig;
import app.ad.session.AdRequestHandler;
import app.auth.result.Consumer;
import app.view.host.ViewController;
import com.vellafen.api.biz.ad.entity.ad.AdStatus;
import com.vimedia.ad.common.ADManager;
import com.xd.run.app.AppStartRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import server.AdPositions;

/**
 * A page's ad request goes from AdManager through the load queue to the vimedia stand-in and back:
 * the page's container shows the ad, and the page hears it loaded, shown, clicked and closed; a slow
 * answer ends in a time-out and an answer without an ad in an error.
 */
@RunWith(AppStartRunner.class)
public class AdQueueTest {

    private final List<AdStatus> seen = new ArrayList<>();
    private final Consumer<AdResult<AdConfig>> page = result -> seen.add(result.getStatus());
    private FrameLayout container;

    @Before
    public void givePositionsAndAPage() throws Exception {
        AdPositions.serve("plaque", "home_plaque", "task_plaque");

        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        container = new FrameLayout(activity);
        activity.setContentView(container);
    }

    @After
    public void resetStandIn() {
        ADManager.getInstance().noFillPositions.clear();
        ADManager.getInstance().answerDelayMillis = 0;
    }

    @Test
    public void requestShowsThePlaceholderAndReportsClickAndClose() {
        assertTrue(AdManager.Companion.getInstance().getRequestHandler() instanceof AdRequestHandler);

        ViewController ad = load("home_plaque");
        idle(0);

        assertTrue(seen.toString(), seen.contains(AdStatus.LOAD_SUCCESS));
        assertTrue(seen.toString(), seen.contains(AdStatus.SHOW_SUCCESS));
        TextView placeholder = findText(container, "AD");
        assertTrue(placeholder != null && placeholder.isShown());

        placeholder.performClick();
        assertTrue(seen.toString(), seen.contains(AdStatus.CLICK));

        ad.close();
        idle(0);
        assertEquals(AdStatus.CLOSE, seen.get(seen.size() - 1));
    }

    @Test
    public void slowAnswerTimesOut() {
        ADManager.getInstance().answerDelayMillis = 8000;
        load("task_plaque");
        idle(1000);
        assertFalse(seen.contains(AdStatus.ERROR));
        idle(5000);
        assertTrue(seen.toString(), seen.contains(AdStatus.ERROR));
        assertFalse(seen.contains(AdStatus.SHOW_SUCCESS));
        assertEquals(0, container.getChildCount());
    }

    @Test
    public void noFillEndsInError() {
        ADManager.getInstance().noFillPositions.add("task_plaque");
        load("task_plaque");
        idle(0);
        assertTrue(seen.toString(), seen.contains(AdStatus.ERROR));
        assertFalse(seen.contains(AdStatus.SHOW_SUCCESS));
        assertEquals(0, container.getChildCount());
    }

    private ViewController load(String placement) {
        return AdManager.Companion.getInstance().loadAd(placement, new view.host.ViewGroupHost(container), null, null, 0, 0, page);
    }

    private static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static TextView findText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = findText(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
