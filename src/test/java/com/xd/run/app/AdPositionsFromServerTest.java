package com.xd.run.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import ad.manager.core.QueryBuilder;
import app.crypto.base64.Base64Decryptor;
import app.module.main.databinding.SplashBinding;
import app.startup2.SplashFragment;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import server.LocalServer;

/**
 * From the start, the app gets its ad positions the way its code does: the app info (MediaSdk) starts the
 * ad SDK and registers the config listener, the SDK's config load (its stand-in asks the server
 * replacement) tells the listener, and Fetcher puts the position list into QueryBuilder; the splash then
 * shows a loaded ad for the splash position the server gave.
 */
@RunWith(AppStartRunner.class)
public class AdPositionsFromServerTest {

    @Test
    public void theSplashShowsAnAdForAPositionFromTheServer() throws Exception {
        // The splash position (its name is hidden: the decoder stand-in's key).
        String name = Base64Decryptor.decodeBase64(new byte[0], 24);
        LocalServer.start().addAdPosition(name, "splash", name);

        Application app = RuntimeEnvironment.getApplication();
        StartApp.grantRequestedPermissions(app);
        Intent launch = StartApp.launcherIntent(app);
        Activity splash = Robolectric.buildActivity(Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();
        StartApp.agreeToDialogs(splash);

        SplashBinding binding = null;
        for (int i = 0; i < 60 && binding == null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            Thread.sleep(20);
            binding = shownAd((FragmentActivity) splash);
        }
        assertNotNull("the splash ad is shown", binding);
        assertEquals(View.VISIBLE, binding.adContainer.getChildAt(0).getVisibility());
        assertEquals(name, QueryBuilder.Companion.getInstance().findEntry(name).getName());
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
