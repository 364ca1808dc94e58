package com.vellafen.api.biz.ad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.ad.dialog3.AdLauncher;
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
 * A page opens a full-screen ad through AdLauncher: AdActivity starts, shows the stand-in's
 * placeholder and hides its loading view; leaving it tells the page the ad is over.
 */
@RunWith(AppStartRunner.class)
public class AdActivityTest {

    @Test
    public void fullScreenAdShowsAndReportsBack() throws Exception {
        AdPositions.serve("video", "full_video");
        Activity page = Robolectric.buildActivity(Activity.class).setup().get();

        List<AdStatus> seen = new ArrayList<>();
        assertTrue(AdLauncher.INSTANCE.showAd(page, "full_video", seen::add));
        Intent started = shadowOf(page).getNextStartedActivity();
        assertEquals(AdActivity.class.getName(), started.getComponent().getClassName());

        ActivityController<AdActivity> controller = Robolectric.buildActivity(AdActivity.class, started).setup();
        shadowOf(Looper.getMainLooper()).idle();
        AdActivity ad = controller.get();
        ViewGroup shown = (ViewGroup) ad.binding.adContainer.getChildAt(0);
        assertEquals("AD", ((TextView) shown.getChildAt(0)).getText().toString());
        assertEquals(View.GONE, ad.binding.loadingView.getVisibility());
        assertTrue(seen.toString(), seen.contains(AdStatus.SHOW_SUCCESS));

        controller.pause().stop().destroy();
        assertEquals(AdStatus.ERROR, seen.get(seen.size() - 1));
    }
}
