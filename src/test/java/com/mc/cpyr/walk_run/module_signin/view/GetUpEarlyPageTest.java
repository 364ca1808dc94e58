package com.mc.cpyr.walk_run.module_signin.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import app.core.base.common.storage.kv.DataBinderMapper;
import app.crypto.base64.Base64Decryptor;
import app.message.dialog.MessageDialogFragment;
import app.strings.lookup.codes.decoder.StringDecoder;
import app.ui.binding.ListBinding;
import app.ui.binding.ViewModelBinding;
import com.alibaba.android.arouter.launcher.ARouter;
import com.xd.run.app.AppStartRunner;
import java.util.Calendar;
import java.util.SimpleTimeZone;
import java.util.TimeZone;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/**
 * The morning sign-in (/morning/page/signIn): between 6:00 and 8:59 the button opens the sign-in dialog, and
 * closing it keeps the sign-in; the page shows it as done after it is reopened, and the history
 * (/morning/page/history) lists it. Before 6:00 and after 8:59 the button only shows a message.
 * The hour is the user's local hour: the tests set the time zone in which it is that hour now.
 */
@RunWith(AppStartRunner.class)
public class GetUpEarlyPageTest {

    private TimeZone zone;

    /** The store outlives a test (MMKV's instance is static): each test starts with no sign-in kept. */
    @Before
    public void noSignInKept() {
        zone = TimeZone.getDefault();
        DataBinderMapper.KEY_LAST_SHOWN.getInstance().put(StringDecoder.decode(new byte[0], 166),
                "{\"timestamps\":[],\"running\":false,\"timestamp\":" + System.currentTimeMillis() + "}").blockingFirst();
    }

    @After
    public void restoreZone() {
        TimeZone.setDefault(zone);
    }

    /** A time zone in which the local hour is now [hour] (and stays so for at least half an hour). */
    private static void localHourIs(int hour) {
        localTimeIs(hour, 15);
    }

    /** A time zone in which the local time is now [hour]:[minute]. */
    private static void localTimeIs(int hour, int minute) {
        Calendar utc = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        int minutes = utc.get(Calendar.HOUR_OF_DAY) * 60 + utc.get(Calendar.MINUTE);
        int offset = ((hour * 60 + minute - minutes) % (24 * 60) + 24 * 60) % (24 * 60);
        if (offset > 12 * 60) offset -= 24 * 60;
        TimeZone.setDefault(new SimpleTimeZone(offset * 60 * 1000, "local"));
        assertEquals(hour, Calendar.getInstance().get(Calendar.HOUR_OF_DAY));
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static Fragment open(String route) throws InterruptedException {
        Fragment page = (Fragment) ARouter.getInstance().build(route).navigation();
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        // the kept record is read on an io thread and delivered on the main thread
        for (int i = 0; i < 20; i++) {
            Thread.sleep(20);
            idle();
        }
        return page;
    }

    @Test
    public void aMorningSignInIsKeptAndShownAfterReopening() throws Exception {
        localHourIs(7);
        GetUpEarlyFragment page = (GetUpEarlyFragment) open("/morning/page/signIn");
        ViewModelBinding binding = page.requireBinding();
        binding.button.performClick();
        idle();
        MessageDialogFragment dialog = (MessageDialogFragment) page.getChildFragmentManager().getFragments().get(0);
        dialog.getBinding().button.performClick();
        idle();
        assertFalse(dialog.isAdded());
        assertTrue(page.getViewModel().getScreenState().getRunning());
        assertEquals(1, page.getViewModel().getScreenState().getTimestamps().size());

        // reopened: the sign-in is read back, and a second one is refused
        GetUpEarlyFragment again = (GetUpEarlyFragment) open("/morning/page/signIn");
        assertTrue(again.getViewModel().getScreenState().getRunning());
        again.requireBinding().button.performClick();
        idle();
        assertTrue(again.getChildFragmentManager().getFragments().isEmpty());
        assertEquals(StringDecoder.decode(new byte[0], 105), ShadowToast.getTextOfLatestToast());

        GetUpEarlyHistoryFragment history = (GetUpEarlyHistoryFragment) open("/morning/page/history");
        RecyclerView list = ((ListBinding) history.requireBinding()).list;
        assertEquals(1, list.getAdapter().getItemCount());
    }

    @Test
    public void theButtonOnlyShowsAMessageBeforeSixAndAfterEight() throws Exception {
        localHourIs(4);
        GetUpEarlyFragment page = (GetUpEarlyFragment) open("/morning/page/signIn");
        page.requireBinding().button.performClick();
        idle();
        assertTrue(page.getChildFragmentManager().getFragments().isEmpty());
        assertEquals(StringDecoder.decode(new byte[0], 35), ShadowToast.getTextOfLatestToast());

        localHourIs(10);
        page.requireBinding().button.performClick();
        idle();
        assertTrue(page.getChildFragmentManager().getFragments().isEmpty());
        assertEquals(Base64Decryptor.decrypt(new byte[0], 51), ShadowToast.getTextOfLatestToast());
        assertFalse(page.getViewModel().getScreenState().getRunning());
    }

    /** The page's morning count grows with the time of day, across the hour too (a refresh at 7:05 shows more than at 6:55). */
    @Test
    public void theMorningCountGrowsWithTheTime() throws Exception {
        localTimeIs(6, 55);
        GetUpEarlyFragment page = (GetUpEarlyFragment) open("/morning/page/signIn");
        page.getViewModel().refreshStatus();
        int before = count(page.getViewModel().getStatusText().getValue());
        localTimeIs(7, 5);
        page.getViewModel().refreshStatus();
        assertTrue(before < count(page.getViewModel().getStatusText().getValue()));
    }

    /** The count in the status text: its four digits before the text's (hidden) end. */
    private static int count(String status) {
        String number = status.substring(0, status.length() - StringDecoder.decode(new byte[0], 239).length());
        return Integer.parseInt(number.substring(number.length() - 4));
    }
}
