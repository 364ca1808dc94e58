package com.mc.cpyr.amazing.module_movement.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import app.cache3.CacheManager;
import app.movement.model.MovementData;
import app.strings.lookup.codes.decoder.StringDecoder;
import app.ui.binding.main.ToolbarBaseBinding;
import com.alibaba.android.arouter.launcher.ARouter;
import com.xandroidmw.zxctsoptic.R;
import com.xd.run.app.AppStartRunner;
import java.util.ArrayList;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

/**
 * The movement history page (/movement/page/history) lists, for each kept day, the day's header, its checked items
 * and the day's end. The movement page itself stays out (its setup parses a hidden colour, and today's checklist
 * looks the day up with a hidden date pattern), so the test keeps a day's checks as the page's item click does:
 * the day's list under the page's save key.
 */
@RunWith(AppStartRunner.class)
public class MovementHistoryTest {

    private static MovementData.Group2.Item item(int icon, int title, boolean checked, long time) {
        return new MovementData.Group2.Item(icon, StringDecoder.decode(new byte[0], title), "", checked, time);
    }

    @Test
    public void theHistoryListsTheCheckedItemsOfTheDay() throws Exception {
        long now = System.currentTimeMillis();
        ArrayList<MovementData.Group2.Item> items = new ArrayList<>();
        items.add(item(R.drawable.vhl, 127, true, now - 60000));
        items.add(item(R.drawable.bai, 16, false, 0));
        items.add(item(R.drawable.fjg, 82, true, now));
        ArrayList<MovementData.Group2> days = new ArrayList<>();
        days.add(new MovementData.Group2(now, items));
        CacheManager.INSTANCE.save(StringDecoder.decode(new byte[0], 134), new MovementData(days)).blockingFirst();

        Fragment history = (Fragment) ARouter.getInstance().build("/movement/page/history").navigation();
        assertTrue(history instanceof MovementHistoryFragment);
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, history).commitNow();
        RecyclerView list = ((ToolbarBaseBinding) ((MovementHistoryFragment) history).requireBinding()).recyclerView;
        for (int i = 0; i < 50 && list.getAdapter().getItemCount() == 0; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // the day's header, its two checked items, the day's end
        assertEquals(4, list.getAdapter().getItemCount());
        assertEquals(0, list.getAdapter().getItemViewType(0));
        assertEquals(1, list.getAdapter().getItemViewType(1));
        assertEquals(1, list.getAdapter().getItemViewType(2));
        assertEquals(2, list.getAdapter().getItemViewType(3));
    }
}
