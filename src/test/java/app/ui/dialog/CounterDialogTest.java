package app.ui.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.widget.TextView;
import androidx.fragment.app.FragmentActivity;
import app.config2.GoldBalanceHelper;
import com.xd.run.app.AppStartRunner;
import com.xandroidmw.zxctsoptic.R;
import java.time.Clock;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import server.LocalServer;
import server.RewardServer;

/**
 * The daily login gold dialog shows the day's login gold as the server's config and login days give it:
 * twice the base before the 7th login day, the base and half the bonus from then on; its button closes it.
 */
@RunWith(AppStartRunner.class)
public class CounterDialogTest {

    @Test
    public void showsTheDaysLoginGoldAndCloses() throws Exception {
        RewardServer server = LocalServer.start();
        server.reset();
        Clock start = Clock.systemDefaultZone();
        server.setClock(start);
        server.coinsConfig().addProperty("loginDaily_days", "50");
        server.coinsConfig().addProperty("loginDaily_extra", "60");

        List<Integer> results = new ArrayList<>();
        CounterDialogFragment day1 = show(results);
        assertEquals("100", ((TextView) day1.getView().findViewById(R.id.counterDialogGold)).getText().toString());
        day1.getView().findViewById(R.id.counterDialogAction).performClick();
        LocalServer.settle(() -> !results.isEmpty());
        assertNull(day1.getView());
        assertEquals(1, results.size());

        for (int day = 1; day < 7; day++) {
            server.setClock(Clock.offset(start, Duration.ofDays(day)));
            show(new ArrayList<>());
        }
        CounterDialogFragment day7 = show(new ArrayList<>());
        assertEquals("80", ((TextView) day7.getView().findViewById(R.id.counterDialogGold)).getText().toString());
    }

    private static CounterDialogFragment show(List<Integer> results) throws Exception {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        assertEquals(Boolean.TRUE, LocalServer.await(GoldBalanceHelper.loadConfig(activity)));
        CounterDialogFragment dialog = new CounterDialogFragment();
        dialog.showForResult(activity.getSupportFragmentManager(), "counter").subscribe(results::add);
        LocalServer.settle(() -> dialog.getView() != null);
        return dialog;
    }
}
