package com.mc.cpyr.amazing.module_water.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import app.cache.pages.PageLoader;
import app.cache3.CacheManager;
import app.ui.binding.walk.ToolbarOnlyBinding;
import app.water.model.WaterData;
import com.alibaba.android.arouter.launcher.ARouter;
import com.xd.run.app.AppStartRunner;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import support.text.TextDecoder;

/**
 * The water history page (/water/page/history) reads the drinks where the water page keeps them (the water page's
 * save key). Its rows stop at a hidden string: PageLoadHandler formats the dates with the hidden pattern
 * o000OOO.oOooo0O(80), which SimpleDateFormat refuses, so the list stays empty.
 */
@RunWith(AppStartRunner.class)
public class WaterHistoryTest {

    @Test
    public void theHistoryLoadsTheDrinksTheWaterPageSaved() throws Exception {
        ArrayList<WaterData.WaterGroup.WaterSample> samples = new ArrayList<>();
        long now = System.currentTimeMillis();
        samples.add(new WaterData.WaterGroup.WaterSample(true, now - 60000));
        samples.add(new WaterData.WaterGroup.WaterSample(true, now));
        ArrayList<WaterData.WaterGroup> groups = new ArrayList<>();
        groups.add(new WaterData.WaterGroup(now, samples));
        // As the water page keeps a drink (WaterFragment's button): the day's drinks under its key.
        CacheManager.INSTANCE.getInstance().save(TextDecoder.INSTANCE.decode(new byte[0], 107), new WaterData(groups)).blockingFirst();

        Fragment page = (Fragment) ARouter.getInstance().build("/water/page/history").navigation();
        assertTrue(page instanceof WaterHistoryFragment);
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        PageLoader history = (PageLoader) ((WaterHistoryFragment) page).getViewModel();
        for (int i = 0; i < 50 && history.getPages().getGroups().isEmpty(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(List.of(now - 60000, now), List.of(history.getPages().getGroups().get(0).getSamples().get(0).getAmount(),
                history.getPages().getGroups().get(0).getSamples().get(1).getAmount()));
        assertTrue(((ToolbarOnlyBinding) ((WaterHistoryFragment) page).requireBinding()).recyclerView.isShown());
    }
}
