package app.deeplink2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import app.main.MainActivity;
import com.xd.run.app.AppStartRunner;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * A deep link that names no ad position goes through the pages the app's hooks put in PageCache at its
 * start (RouteInitCallback: "redenvelopes" and "csy" open the main screen): a link with the app's scheme
 * reaches the link activity through the manifest, which opens that page and closes.
 */
@RunWith(AppStartRunner.class)
public class DeepLinkTest {

    @Test
    public void aDeepLinkOpensItsPage() throws InterruptedException {
        for (String page : new String[] {"redenvelopes", "csy"}) {
            assertOpensTheMainScreen("com.xandroidmw.zxctsoptic://open/" + page);
        }
    }

    /** A link to a page that PageCache doesn't hold opens nothing, and the link activity closes. */
    @Test
    public void aDeepLinkToAnUnknownPageCloses() {
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("com.xandroidmw.zxctsoptic://open/unknown"));
        DeepLinkActivity activity = Robolectric.buildActivity(DeepLinkActivity.class, link).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertTrue(activity.isFinishing());
    }

    /** Sends the link as the system would: to the activity whose intent filter in the manifest takes it. */
    private static void assertOpensTheMainScreen(String uri) throws InterruptedException {
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse(uri)).addCategory(Intent.CATEGORY_BROWSABLE);
        ResolveInfo target = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(link, 0);
        assertEquals(DeepLinkActivity.class.getName(), target.activityInfo.name);
        link.setClassName(target.activityInfo.packageName, target.activityInfo.name);
        DeepLinkActivity activity = Robolectric.buildActivity(DeepLinkActivity.class, link).setup().get();

        Intent next = null;
        for (int i = 0; i < 40 && next == null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
            next = shadowOf(activity).getNextStartedActivity();
        }
        assertNotNull(uri, next);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }
}
