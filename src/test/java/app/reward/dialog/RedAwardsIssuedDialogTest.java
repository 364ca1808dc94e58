package app.reward.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.widget.TextView;
import androidx.fragment.app.FragmentActivity;
import app.config2.GoldBalanceHelper;
import com.xd.run.app.AppStartRunner;
import com.xandroidmw.zxctsoptic.R;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import server.LocalServer;
import server.RewardServer;

/**
 * The red-packet "award paid" dialog shows the user's gold as the server keeps it (the balance that the app
 * loads from the server replacement) with its cash value; its close button closes it.
 */
@RunWith(AppStartRunner.class)
public class RedAwardsIssuedDialogTest {

    @Test
    public void showsTheServersBalanceAndCloses() throws Exception {
        RewardServer server = LocalServer.start();
        server.reset();
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        assertEquals(Boolean.TRUE, LocalServer.await(GoldBalanceHelper.loadConfig(activity)));
        server.goldUsers().get(0).amount = 12345;
        assertEquals(Boolean.TRUE, LocalServer.await(GoldBalanceHelper.loadConfig(activity)));

        RedAwardsIssuedDialog dialog = new RedAwardsIssuedDialog();
        List<Integer> results = new ArrayList<>();
        dialog.showForResult(activity.getSupportFragmentManager(), "issued").subscribe(results::add);
        LocalServer.settle(() -> dialog.getView() != null);
        // The gold, then its cash value (10000 gold a yuan); the text between them is gone from the code.
        assertEquals("123451.23", ((TextView) dialog.getView().findViewById(R.id.issuedGold)).getText().toString());

        dialog.getView().findViewById(R.id.issuedClose).performClick();
        LocalServer.settle(() -> dialog.getView() == null);
        assertNull(dialog.getView());
    }
}
