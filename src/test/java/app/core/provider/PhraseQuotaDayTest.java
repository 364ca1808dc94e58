package app.core.provider;

import static org.junit.Assert.assertEquals;

import androidx.fragment.app.FragmentActivity;
import app.config2.GoldBalanceHelper;
import app.running.core.data.model.Binding;
import app.running.core.data.model.Quota;
import com.xd.run.app.AppStartRunner;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import server.LocalServer;
import server.RewardServer;

/**
 * The idiom game's daily answer quota: a day's quota takes its answer limit from the server's settings
 * (answer_limit), and what is used of it is kept for the next load. (Its day check, SessionStore.checkAndReset,
 * formats dates with a hidden pattern and stops there.)
 */
@RunWith(AppStartRunner.class)
public class PhraseQuotaDayTest {

    @Test
    public void theDaysQuotaTakesTheServersAnswerLimit() throws Exception {
        RewardServer server = LocalServer.start();
        server.reset();
        server.coinsConfig().addProperty("answer_limit", "12");
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        assertEquals(Boolean.TRUE, LocalServer.await(GoldBalanceHelper.loadConfig(activity)));

        Quota fresh = new Quota();
        assertEquals(12, fresh.getLimit());
        fresh.setUsed(12);
        new LazyModules().getConfig().saveSession(fresh);

        Binding loaded = new LoadPhraseSuspend(new LazyModules()).load();
        assertEquals(12, loaded.getKey().getLimit());
        assertEquals("the day's answers are used up", 0, loaded.getKey().getLimit() - loaded.getKey().getUsed());
    }
}
