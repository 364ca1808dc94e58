package com.mc.cpyr.chat.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.FragmentActivity;
import app.cache.livedata.PreferenceStore;
import app.data.snapshot.HomeViewModel;
import app.data.snapshot.Measurement;
import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;
import com.xd.run.app.AppStartRunner;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

/**
 * The popularity page (its route): the day's popularity is made and kept under the view model's key, the page
 * shows the live count; a kept popularity of an earlier day is reset.
 */
@RunWith(AppStartRunner.class)
public class PopularityPageTest {

    @Test
    public void pageMakesAndKeepsTheDaysPopularity() {
        PopularityFragment page = openPage();
        HomeViewModel model = (HomeViewModel) page.getViewModel();
        Measurement today = model.getRedPacks().getValue();
        assertFalse(today.getUnclaimed());
        assertTrue(today.getCount() >= 700 && today.getCount() < 900);
        assertEquals(new Gson().toJson(today), PreferenceStore.INSTANCE.getPrefs().getString(model.getTag(), ""));
        assertTrue(page.binding.amountText.getText().toString(), page.binding.amountText.getText().toString().matches("2[23][0-9] pts"));
    }

    @Test
    public void anEarlierDaysPopularityIsReset() {
        String key = new HomeViewModel().getTag();
        long twoDaysAgo = System.currentTimeMillis() - 2 * 86400000L;
        PreferenceStore.INSTANCE.putValue(key, new Gson().toJson(new Measurement(true, 800, twoDaysAgo, 90.0)));

        Measurement shown = ((HomeViewModel) openPage().getViewModel()).getRedPacks().getValue();
        assertEquals(0, shown.getCount());
        assertEquals(0L, shown.getTimestamp());
    }

    private static PopularityFragment openPage() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        PopularityFragment page = (PopularityFragment) ARouter.getInstance().build("/chat/fragment/popularity").navigation();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        return page;
    }
}
