package com.mc.cpyr.amazing.module_movement.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import app.cache3.CacheManager;
import app.core.base.common.storage.kv.DataBinderMapper;
import app.history.ui.PagesViewModel;
import app.movement.model.MovementData;
import app.strings.lookup.codes.decoder.StringDecoder;
import app.ui.binding.main.ToolbarBaseBinding;
import com.alibaba.android.arouter.launcher.ARouter;
import com.xd.run.app.AppStartRunner;
import java.util.ArrayList;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

/**
 * The movement check-in's store: today's checklist (seven items, none checked, when nothing is kept) and the
 * history page (/movement/page/history), which lists the checked items of each kept day under the day's header.
 * The movement page itself stays out (its setup parses a hidden colour), so the test keeps the checks as its
 * item click does: the day's list under the page's save key.
 */
@RunWith(AppStartRunner.class)
public class MovementHistoryTest {

    private static final String KEY = StringDecoder.decode(new byte[0], 134);

    private static void idle() throws InterruptedException {
        for (int i = 0; i < 20; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void todaysChecklistStartsWithSevenUncheckedItems() throws Exception {
        DataBinderMapper.KEY_LAST_SHOWN.getInstance().put(KEY, "").blockingFirst();
        PagesViewModel today = new PagesViewModel();
        idle();
        MovementData.Group2 day = today.getEntries().getValue();
        assertEquals(7, day.getItems().size());
        for (MovementData.Group2.Item item : day.getItems()) {
            assertFalse(item.getChecked());
        }
    }

    @Test
    public void theHistoryListsTheCheckedItemsOfEachDay() throws Exception {
        long now = System.currentTimeMillis();
        DataBinderMapper.KEY_LAST_SHOWN.getInstance().put(KEY, "").blockingFirst();
        PagesViewModel page = new PagesViewModel();
        idle();
        ArrayList<MovementData.Group2.Item> items = page.getEntries().getValue().getItems();
        items.get(0).setChecked(true);
        items.get(0).setTimestamp(now - 60000);
        items.get(3).setChecked(true);
        items.get(3).setTimestamp(now);
        CacheManager.INSTANCE.save(KEY, page.getHistory()).blockingFirst();

        Fragment history = (Fragment) ARouter.getInstance().build("/movement/page/history").navigation();
        assertTrue(history instanceof MovementHistoryFragment);
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, history).commitNow();
        idle();
        ToolbarBaseBinding binding = (ToolbarBaseBinding) ((MovementHistoryFragment) history).requireBinding();
        // the day's header, its two checked items, the day's end
        assertEquals(4, binding.recyclerView.getAdapter().getItemCount());
        assertEquals(0, binding.recyclerView.getAdapter().getItemViewType(0));
        assertEquals(1, binding.recyclerView.getAdapter().getItemViewType(1));
        assertEquals(1, binding.recyclerView.getAdapter().getItemViewType(2));
        assertEquals(2, binding.recyclerView.getAdapter().getItemViewType(3));
    }
}
