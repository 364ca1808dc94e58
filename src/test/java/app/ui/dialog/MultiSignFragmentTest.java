package app.ui.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.Fragment;
import app.ad.dialog3.AdDialogFragment;
import app.ad.model.AdResult;
import app.ad.model.config.AdConfig;
import com.vellafen.api.biz.ad.entity.ad.AdStatus;
import androidx.recyclerview.widget.RecyclerView;
import app.config2.GoldBalanceHelper;
import app.gold.login.daily.DailyLoginGoldViewModel;
import com.xd.run.app.AppStartRunner;
import com.xandroidmw.zxctsoptic.R;
import java.time.Clock;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import server.LocalServer;
import server.RewardServer;
import server.AdPositions;

/**
 * The 7-day sign-in dialog: its video (AdShower) doubles the day's login gold, on the server and in the app.
 * Closing AdShower's ad dialog by its close button reports an error, which gives no reward; the ad's own
 * close (its close control, once its video has played) does.
 */
@RunWith(AppStartRunner.class)
public class MultiSignFragmentTest {

    @Test
    public void videoDoublesTheLoginGold() throws Exception {
        RewardServer server = LocalServer.start();
        server.reset();
        server.setClock(Clock.systemDefaultZone());
        server.coinsConfig().addProperty("loginDaily_days", "50");
        // The ad position of the dialog's video (its name is hidden: the decoder stand-in's key).
        AdPositions.serve("plaque", "s_236_0");
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        assertEquals(Boolean.TRUE, LocalServer.await(GoldBalanceHelper.loadConfig(activity)));
        assertEquals(50, LocalServer.await(new DailyLoginGoldViewModel().requestGoldReward(activity, "0", "501")).getAmount());

        MultiSignFragment dialog = new MultiSignFragment("501");
        List<Integer> results = new ArrayList<>();
        dialog.showForResult(activity.getSupportFragmentManager(), "sign").subscribe(results::add);
        LocalServer.settle(() -> dialog.getView() != null);
        RecyclerView days = dialog.getView().findViewById(R.id.multiSignDays);
        assertEquals(7, days.getAdapter().getItemCount());

        // The video: AdShower opens its ad dialog over the sign-in dialog; the ad plays to its end and the user
        // closes it (the stand-in's placeholder has a close control), which the ad SDK reports to the page.
        dialog.getView().findViewById(R.id.multiSignShow).performClick();
        LocalServer.settle(() -> adDialog(dialog) != null && adDialog(dialog).binding.adContainer.getChildCount() > 0);
        ArrayList<View> close = new ArrayList<>();
        adDialog(dialog).binding.adContainer.findViewsWithText(close, "close", View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        close.get(0).performClick();
        LocalServer.settle(() -> !results.isEmpty());

        assertEquals(List.of(Activity.RESULT_OK), results);
        assertEquals(Integer.valueOf(100), GoldBalanceHelper.getBalanceLiveData().getValue());
        assertEquals(100, server.goldUsers().get(0).amount);
        assertTrue(server.goldUsers().get(0).rewards.get("501").doubled);
    }

    /** Made again by the framework (a rotation), the dialog comes back with its reward's source. */
    @Test
    public void theDialogMadeAgainKeepsItsSource() throws Exception {
        LocalServer.start();
        ActivityController<FragmentActivity> host = Robolectric.buildActivity(FragmentActivity.class).setup();
        new MultiSignFragment("501").showForResult(host.get().getSupportFragmentManager(), "sign");
        shadowOf(Looper.getMainLooper()).idle();

        host.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("501", ((MultiSignFragment) host.get().getSupportFragmentManager().findFragmentByTag("sign")).getSourceId());
    }

    private static AdDialogFragment adDialog(MultiSignFragment dialog) {
        for (Fragment fragment : dialog.getChildFragmentManager().getFragments()) {
            if (fragment instanceof AdDialogFragment) {
                return (AdDialogFragment) fragment;
            }
        }
        return null;
    }
}
