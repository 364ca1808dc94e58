package app.ad.popup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import app.base.HostActivity;
import app.databinding.AdPopupBinding;
import com.vellafen.api.biz.ad.entity.ad.AdStatus;
import com.xd.run.app.AppStartRunner;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import server.AdPositions;

/**
 * The flow's popup ad page shows one ad through AdManager's queue in its host; when the ad is closed
 * (the placeholder's close control) the page tells its listener and closes the host. Made again by the framework
 * (a rotation), the page keeps its placement and shows its ad again.
 */
@RunWith(AppStartRunner.class)
public class PopupAdPageTest {

    @Test
    public void adShowsAndItsCloseEndsTheHost() throws Exception {
        AdPositions.serve("plaque", "popup_plaque");
        HostActivity host = Robolectric.buildActivity(HostActivity.class).setup().get();

        List<AdStatus> seen = new ArrayList<>();
        AdDialogFragment page = AdDialogFragment.Factory.newInstance("popup_plaque", seen::add);
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        shadowOf(Looper.getMainLooper()).idle();

        AdPopupBinding binding = (AdPopupBinding) page.getBinding();
        assertEquals(1, binding.container.getChildCount());
        assertTrue(seen.toString(), seen.contains(AdStatus.SHOW_SUCCESS));

        ArrayList<View> close = new ArrayList<>();
        ((ViewGroup) binding.container).findViewsWithText(close, "close", View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        close.get(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(AdStatus.CLOSE, seen.get(seen.size() - 1));
        assertTrue(host.isFinishing());
    }

    @Test
    public void aPageMadeAgainAfterARotationShowsItsAd() throws Exception {
        AdPositions.serve("plaque", "popup_plaque");
        ActivityController<HostActivity> host = Robolectric.buildActivity(HostActivity.class).setup();
        AdDialogFragment page = AdDialogFragment.Factory.newInstance("popup_plaque", status -> { });
        host.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        shadowOf(Looper.getMainLooper()).idle();

        host.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        AdDialogFragment again = (AdDialogFragment) host.get().getSupportFragmentManager().findFragmentById(android.R.id.content);
        assertNotSame(page, again);
        assertEquals(1, ((AdPopupBinding) again.getBinding()).container.getChildCount());
    }
}
