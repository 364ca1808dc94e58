package app.mirorio.award;

import static org.junit.Assert.assertEquals;

import androidx.fragment.app.FragmentActivity;
import app.config2.GoldBalanceHelper;
import app.kv.KvStore;
import app.settings.PopupSettings;
import app.strings.lookup.codes.decoder.StringDecoder;
import com.google.gson.Gson;
import com.xd.run.app.AppStartRunner;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import server.LocalServer;
import server.RewardServer;

/** The scratch card's state (PopupViewModel): the scratches left today, reset to the server's daily limit on a new day. */
@RunWith(AppStartRunner.class)
public class ScratchCountTest {

    private static PopupViewModel open(PopupSettings saved) throws Exception {
        String key = StringDecoder.decode(new byte[0], 226);
        if (saved == null) {
            KvStore.Companion.getInstance().getStore().encode(key, "");
        } else {
            KvStore.Companion.getInstance().getStore().encode(key, new Gson().toJson(saved));
        }
        PopupViewModel model = new PopupViewModel();
        LocalServer.settle(() -> model.getStatusText().getValue() != null);
        return model;
    }

    @Test
    public void scratchesLeftComeFromTheSavedStateAndResetOnANewDay() throws Exception {
        RewardServer server = LocalServer.start();
        server.reset();
        server.coinsConfig().addProperty("ggl_limit", "25");
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        assertEquals(Boolean.TRUE, LocalServer.await(GoldBalanceHelper.loadConfig(activity)));

        // nothing saved yet: the default state
        PopupViewModel first = open(null);
        assertEquals(30, first.getIntervalSeconds());
        assertEquals(Boolean.FALSE, first.isLoading().getValue());
        // the ticker of winners under the card
        assertEquals(26, first.getMessages().size());

        // saved today: 7 scratches left
        PopupSettings today = new PopupSettings(7, true);
        assertEquals(7, open(today).getIntervalSeconds());

        // saved yesterday with 2 left: a new day starts from the server's daily limit
        PopupSettings yesterday = new PopupSettings(2, true);
        yesterday.setTimestamp(System.currentTimeMillis() - 24L * 3600 * 1000);
        PopupViewModel next = open(yesterday);
        assertEquals(25, next.getIntervalSeconds());
        assertEquals(Boolean.TRUE, next.isLoading().getValue());
    }
}
