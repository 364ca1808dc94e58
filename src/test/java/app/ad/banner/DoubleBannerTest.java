package app.ad.banner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import app.ad.banner.module.ui.screen.onboarding.status.OnboardingFragment;
import com.vellafen.api.biz.ad.entity.ad.AdStatus;
import com.xd.run.app.AppStartRunner;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import server.AdPositions;

/**
 * The double-banner page loads its two banners through AdManager's queue: each container shows the
 * stand-in's placeholder and each slot hears the ad shown; its close button ends the page.
 */
@RunWith(AppStartRunner.class)
public class DoubleBannerTest {

    @Test
    public void bothBannersShowAndCloseEndsThePage() throws Exception {
        AdPositions.serve("msg", "banner_top", "banner_bottom");
        FragmentActivity page = Robolectric.buildActivity(FragmentActivity.class).setup().get();

        OnboardingFragment banners = new OnboardingFragment();
        banners.setTopAdCode("banner_top");
        banners.setBottomAdCode("banner_bottom");
        List<AdStatus> top = new ArrayList<>();
        List<AdStatus> bottom = new ArrayList<>();
        banners.setTopStatusCallback(top::add);
        banners.setBottomStatusCallback(bottom::add);
        page.getSupportFragmentManager().beginTransaction().add(android.R.id.content, banners).commitNow();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, banners.binding.adContainerTop.getChildCount());
        assertEquals(1, banners.binding.adContainerBottom.getChildCount());
        assertTrue(top.toString(), top.contains(AdStatus.SHOW_SUCCESS));
        assertTrue(bottom.toString(), bottom.contains(AdStatus.SHOW_SUCCESS));

        banners.binding.ivClose.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(page.isFinishing());
    }

}
