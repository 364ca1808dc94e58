package com.mc.cpyr.walk_run.module_sleep.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import app.binding.main.ListScreenBinding;
import app.core.base.common.storage.kv.DataBinderMapper;
import app.strings.lookup.codes.decoder.StringDecoder;
import com.alibaba.android.arouter.launcher.ARouter;
import com.xandroidmw.zxctsoptic.R;
import com.xd.run.app.AppStartRunner;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

/**
 * The sleep history page (/sleep/history/home) lists the kept sleeps: per sleep a date row, its start, its end,
 * its length (h:mm) and a blank row. The row labels and date texts are hidden strings.
 */
@RunWith(AppStartRunner.class)
public class SleepHistoryTest {

    @Test
    public void theHistoryListsTheKeptSleeps() throws Exception {
        long start = 1765800000000L;
        long end = start + (7 * 60 + 30) * 60_000L;
        String json = "{\"sessions\":[{\"start\":" + start + ",\"end\":" + end + "}],\"timestamp\":" + System.currentTimeMillis() + "}";
        // Where the sleep page keeps its sleeps (StepDataSource's key, which CooldownViewModel saves under too).
        DataBinderMapper.KEY_LAST_SHOWN.getInstance().put(StringDecoder.decode(new byte[0], 147), json).blockingFirst();

        Fragment page = (Fragment) ARouter.getInstance().build("/sleep/history/home").navigation();
        assertTrue(page instanceof SleepHistoryFragment);
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        RecyclerView list = ((ListScreenBinding) ((SleepHistoryFragment) page).requireBinding()).recyclerView;
        for (int i = 0; i < 50 && list.getAdapter().getItemCount() == 0; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(5, list.getAdapter().getItemCount());
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        TextView length = list.findViewHolderForAdapterPosition(3).itemView.findViewById(R.id.item_value);
        assertEquals("7:30", length.getText().toString());
    }
}
