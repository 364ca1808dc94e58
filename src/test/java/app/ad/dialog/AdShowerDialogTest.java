package app.ad.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import app.ad.dialog3.AdDialogFragment;
import com.vellafen.api.biz.ad.entity.ad.AdStatus;
import com.xd.run.app.AppStartRunner;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import server.AdPositions;

/**
 * A reward flow asks AdShower for an ad: the interstitial dialog opens over the page, shows the
 * stand-in's placeholder once it is loaded, passes a click on it to the page, and its close button
 * closes it and tells the page.
 */
@RunWith(AppStartRunner.class)
public class AdShowerDialogTest {

    @Test
    public void dialogShowsTheAdAndCloses() throws Exception {
        AdPositions.serve("plaque", "reward_plaque");
        AppCompatActivity page = Robolectric.buildActivity(AppCompatActivity.class).setup().get();

        List<AdStatus> seen = new ArrayList<>();
        AdShower.INSTANCE.getInstance().showAd("reward_plaque", page.getSupportFragmentManager(), status -> {
            seen.add(status);
            return Unit.INSTANCE;
        });
        shadowOf(Looper.getMainLooper()).idle();

        AdDialogFragment dialog = null;
        for (Fragment fragment : page.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof AdDialogFragment) {
                dialog = (AdDialogFragment) fragment;
            }
        }
        assertTrue(dialog != null && dialog.getDialog().isShowing());
        assertEquals(1, dialog.binding.adContainer.getChildCount());
        TextView placeholder = (TextView) ((android.view.ViewGroup) dialog.binding.adContainer.getChildAt(0)).getChildAt(0);
        assertEquals("AD", placeholder.getText().toString());
        assertEquals(View.GONE, dialog.binding.progressBar.getVisibility());

        placeholder.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(seen.toString(), seen.contains(AdStatus.CLICK));

        dialog.binding.closeBtn.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isAdded());
        assertEquals(AdStatus.ERROR, seen.get(seen.size() - 1));
    }
}
