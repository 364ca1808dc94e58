package app.ui.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import androidx.fragment.app.FragmentActivity;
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
import server.LocalServer;
import server.RewardServer;

/** The 7-day sign-in dialog: watching its video doubles the day's login gold, on the server and in the app. */
@RunWith(AppStartRunner.class)
public class MultiSignFragmentTest {

    @Test
    public void videoDoublesTheLoginGold() throws Exception {
        RewardServer server = LocalServer.start();
        server.reset();
        server.setClock(Clock.systemDefaultZone());
        server.coinsConfig().addProperty("loginDaily_days", "50");
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        assertEquals(Boolean.TRUE, LocalServer.await(GoldBalanceHelper.loadConfig(activity)));
        assertEquals(50, LocalServer.await(new DailyLoginGoldViewModel().requestGoldReward(activity, "0", "501")).getAmount());

        MultiSignFragment dialog = new MultiSignFragment("501");
        List<Integer> results = new ArrayList<>();
        dialog.showForResult(activity.getSupportFragmentManager(), "sign").subscribe(results::add);
        LocalServer.settle(() -> dialog.getView() != null);
        RecyclerView days = dialog.getView().findViewById(R.id.multiSignDays);
        assertEquals(7, days.getAdapter().getItemCount());

        dialog.getView().findViewById(R.id.multiSignShow).performClick();
        LocalServer.settle(() -> !results.isEmpty());

        assertEquals(List.of(Activity.RESULT_OK), results);
        assertEquals(Integer.valueOf(100), GoldBalanceHelper.getBalanceLiveData().getValue());
        assertEquals(100, server.goldUsers().get(0).amount);
        assertTrue(server.goldUsers().get(0).rewards.get("501").doubled);
    }
}
