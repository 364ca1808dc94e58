package com.xd.run.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.crypto.base64.Base64Decryptor;
import app.module.main.databinding.SplashBinding;
import app.startup2.SplashFragment;

import java.time.Duration;
import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import server.AdPositions;

/**
 * The start shows the splash ad over the splash screen once its startup tasks are done: the ad comes
 * through AdManager's queue from the stand-in, the app icon shows under it, and closing the ad lets
 * the start go on to the config screen.
 */
@RunWith(AppStartRunner.class)
public class SplashAdTest {

    @Test
    public void splashAdShowsAndItsCloseGoesOn() throws Exception {
        // The splash position (its name is hidden: the decoder stand-in's key), as the ad SDK's config gives it.
        String name = Base64Decryptor.decodeBase64(new byte[0], 24);
        AdPositions.serve("splash", name);

        Application app = RuntimeEnvironment.getApplication();
        StartApp.grantRequestedPermissions(app);
        Intent launch = StartApp.launcherIntent(app);
        Activity splash = Robolectric.buildActivity(Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();
        StartApp.agreeToDialogs(splash);

        SplashBinding binding = null;
        for (int i = 0; i < 60 && binding == null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            binding = shownAd((FragmentActivity) splash);
        }
        assertNotNull("the splash ad is shown", binding);
        assertEquals(View.VISIBLE, binding.iconView.getVisibility());

        // longer than the splash's 5 s: a shown ad keeps the start waiting
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(8));
        assertFalse(splash.isFinishing());

        ArrayList<View> close = new ArrayList<>();
        binding.adContainer.findViewsWithText(close, "close", View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        close.get(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(splash.isFinishing());
        Intent next = StartApp.nextStarted(app, splash);
        assertEquals("screen.config.loading.ConfigLoadingActivity", next.getComponent().getClassName());
    }

    private static SplashBinding shownAd(FragmentActivity activity) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof SplashFragment && ((SplashFragment) fragment).getBinding() != null) {
                SplashBinding binding = (SplashBinding) ((SplashFragment) fragment).getBinding();
                if (binding.adContainer.getChildCount() > 0) {
                    return binding;
                }
            }
        }
        return null;
    }
}
