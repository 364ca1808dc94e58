package com.vellafen.api.biz.ad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import app.ad.dialog3.AdLauncher;
import com.vellafen.api.biz.ad.entity.ad.AdStatus;
import com.xd.run.app.AppStartRunner;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import server.AdPositions;

/**
 * A reward video watched to its end: the user closes the full-screen ad by its own close control,
 * the page hears the reward, then the close, and the ad screen goes.
 */
@RunWith(AppStartRunner.class)
public class RewardVideoCloseTest {

    @Test
    public void closingTheWatchedVideoReportsRewardThenClose() throws Exception {
        AdPositions.serve("video", "reward_video");
        Activity page = Robolectric.buildActivity(Activity.class).setup().get();

        List<AdStatus> seen = new ArrayList<>();
        assertTrue(AdLauncher.INSTANCE.showAd(page, "reward_video", seen::add));
        Intent started = shadowOf(page).getNextStartedActivity();
        AdActivity ad = Robolectric.buildActivity(AdActivity.class, started).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        ArrayList<View> close = new ArrayList<>();
        ad.binding.adContainer.findViewsWithText(close, "close", View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        close.get(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        int reward = seen.indexOf(AdStatus.REWARD);
        assertTrue(seen.toString(), reward >= 0);
        assertEquals(AdStatus.CLOSE, seen.get(seen.size() - 1));
        assertTrue(ad.isFinishing());
    }
}
