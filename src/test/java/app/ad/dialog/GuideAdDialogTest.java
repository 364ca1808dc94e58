package app.ad.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;

import ad.manager.core.AdManager;
import com.xd.run.app.AppStartRunner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import server.AdPositions;

/**
 * The ad dialog with a close button (the guide dialog's base) shows only an ad that is ready: the
 * first time it asks for one to be loaded and goes; the next time it shows it, and its close button
 * closes it.
 */
@RunWith(AppStartRunner.class)
public class GuideAdDialogTest {

    @Test
    public void showsAReadyAdAndCloses() throws Exception {
        String slot = new AdDialogFragment().getAdSlot();
        AdPositions.serve("plaque", slot);
        AppCompatActivity page = Robolectric.buildActivity(AppCompatActivity.class).setup().get();

        AdDialogFragment first = new AdDialogFragment();
        first.show(page.getSupportFragmentManager(), "first");
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(first.isAdded());
        assertTrue(AdManager.Companion.getInstance().hasAd(slot));

        AdDialogFragment second = new AdDialogFragment();
        second.show(page.getSupportFragmentManager(), "second");
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(second.getDialog().isShowing());
        assertEquals(1, second.binding.adContainer.getChildCount());

        second.binding.closeButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(second.isAdded());
    }
}
