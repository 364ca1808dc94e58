package com.mc.cpyr.walk_run.module_sleep.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.Button;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import app.binding.main.ItemCardBindingBase;
import app.core.base.common.storage.kv.DataBinderMapper;
import app.sleep.dialog.timer.CountdownDialog;
import app.sleep.model.SleepSessionList;
import app.step.data.StepDataSource;
import app.strings.lookup.codes.decoder.StringDecoder;
import com.alibaba.android.arouter.launcher.ARouter;
import com.xd.run.app.AppStartRunner;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowSystem;

/**
 * The sleep page (/sleep/page/home): a tap starts a sleep, a long press ends it. A sleep of 3 minutes or more ends
 * after the 3-2-1 countdown dialog and is kept; a shorter one is dropped; one left open for over a day is closed
 * a day after its start when the page opens.
 */
@RunWith(AppStartRunner.class)
public class SleepPageTest {

    /** The store outlives a test (MMKV's instance is static): each test starts with no kept sleeps. */
    @Before
    public void noSleepsKept() {
        keep("{\"sessions\":[],\"timestamp\":" + ShadowSystem.currentTimeMillis() + "}");
    }

    private static void keep(String json) {
        DataBinderMapper.KEY_LAST_SHOWN.getInstance().put(StringDecoder.decode(new byte[0], 147), json).blockingFirst();
    }

    private SleepFragment open() {
        Fragment page = (Fragment) ARouter.getInstance().build("/sleep/page/home").navigation();
        assertTrue(page instanceof SleepFragment);
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        idle();
        return (SleepFragment) page;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The kept sleeps, as the pages load them (delivered on the main thread). */
    private static SleepSessionList kept() {
        List<SleepSessionList> loaded = new ArrayList<>();
        new StepDataSource().loadSteps().subscribe(loaded::add);
        idle();
        return loaded.get(0);
    }

    @Test
    public void aSleepIsKeptAfterTheCountdown() throws Exception {
        // A sleep started (a tap, see below) seven and a half hours ago.
        long now = System.currentTimeMillis();
        long start = now - Duration.ofHours(7).plusMinutes(30).toMillis();
        keep("{\"sessions\":[{\"start\":" + start + "}],\"timestamp\":" + now + "}");
        SleepFragment page = open();
        assertEquals(Boolean.TRUE, page.getSleepViewModel().getRunning().getValue());

        Button button = ((ItemCardBindingBase) page.requireBinding()).actionButton;
        button.performLongClick();
        idle();
        CountdownDialog dialog = (CountdownDialog) page.getChildFragmentManager().getFragments().get(0);
        for (int i = 0; i < 200 && dialog.isAdded(); i++) {
            Thread.sleep(50);
            idle();
        }
        assertFalse(dialog.isAdded());
        SleepSessionList sleeps = kept();
        assertEquals(1, sleeps.getSessions().size());
        assertTrue(sleeps.getSessions().get(0).getEnd() - start >= Duration.ofHours(7).plusMinutes(30).toMillis());
        assertEquals(Boolean.FALSE, page.getSleepViewModel().getRunning().getValue());
    }

    @Test
    public void aSleepUnderThreeMinutesIsDropped() {
        SleepFragment page = open();
        Button button = ((ItemCardBindingBase) page.requireBinding()).actionButton;
        button.performClick();
        idle();
        assertEquals(1, kept().getSessions().size());
        assertNull(kept().getSessions().get(0).getEnd());
        assertEquals(Boolean.TRUE, page.getSleepViewModel().getRunning().getValue());
        // Two and a half minutes later (the kept start moved back, as the page reads it), a long press drops it.
        long start = System.currentTimeMillis() - Duration.ofMinutes(2).plusSeconds(30).toMillis();
        page.getSleepViewModel().setStartTime(start);
        page.getSleepViewModel().getSleepData().getSessions().set(0, new SleepSessionList.SleepInterval(start, null));
        button.performLongClick();
        idle();
        assertTrue(page.getChildFragmentManager().getFragments().isEmpty());
        assertEquals(0, kept().getSessions().size());
        assertEquals(Boolean.FALSE, page.getSleepViewModel().getRunning().getValue());
    }

    @Test
    public void aSleepOpenForOverADayIsClosedADayAfterItsStart() {
        long now = ShadowSystem.currentTimeMillis();
        long start = now - Duration.ofHours(30).toMillis();
        String json = "{\"sessions\":[{\"start\":" + start + "}],\"timestamp\":" + now + "}";
        keep(json);
        SleepFragment page = open();
        assertEquals(Boolean.FALSE, page.getSleepViewModel().getRunning().getValue());
        assertEquals(start + Duration.ofDays(1).toMillis(), (long) kept().getSessions().get(0).getEnd());
    }
}
