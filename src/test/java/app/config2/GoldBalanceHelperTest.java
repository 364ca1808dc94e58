/*
 * Exercises GoldBalanceHelper against an in-process RewardServer. Each test starts from a reset
 * server with a bonus limit of 10 and loads the coin config through the helper. It then claims
 * rewards and withdrawals and checks both the helper's LiveData and the user the server stores.
 * Calls are awaited one at a time with LocalServer.await, so each assertion sees the state the
 * previous call left. The server clock decides what counts as today, and the second test moves it
 * a day ahead to show the counts starting again.
 */
package app.config2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LiveData;
import app.ads.model.RewardInfo;
import app.ads.model.WithdrawResponse;
import com.mc.cpyr.running.common.bank.GoldType;
import java.time.Clock;
import java.time.Duration;
import java.time.ZoneId;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import com.xd.run.app.AppStartRunner;
import org.robolectric.shadows.ShadowToast;
import server.LocalServer;
import server.RewardServer;

/** GoldBalanceHelper against the reward server replacement: rewards, doubling, withdrawals and the daily limits. */
@RunWith(AppStartRunner.class)
public class GoldBalanceHelperTest {
    private RewardServer server;
    private FragmentActivity activity;

    /**
     * The server is reset before its clock and bonus_limit are set, so these settings apply to a
     * fresh state, and loadConfig must answer TRUE before any test body runs.
     */
    @Before
    public void setUp() throws Exception {
        server = LocalServer.start();
        server.reset();
        server.setClock(Clock.systemDefaultZone());
        server.coinsConfig().addProperty("bonus_limit", "10");
        activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        assertEquals(Boolean.TRUE, LocalServer.await(GoldBalanceHelper.loadConfig(activity)));
    }

    /**
     * Claims a BONUS reward and blocks until the LiveData from updateBalance gives its RewardInfo;
     * coins, the doubling flag ("0" or "1") and the timestamp all go over as strings.
     */
    private RewardInfo reward(String coins, String isDouble, String timestamp) throws Exception {
        return LocalServer.await(GoldBalanceHelper.updateBalance(activity, GoldType.BONUS, coins, isDouble, timestamp));
    }

    @Test
    public void rewardRaisesBalanceAndVideoDoublesIt_withdrawalAboveBalanceIsRefused() throws Exception {
        assertEquals(0, GoldBalanceHelper.INSTANCE.getCachedAmount());
        assertEquals(10, GoldBalanceHelper.getLimitSource(GoldType.BONUS).getLimit());

        // A first claim of 25 raises the balance from 0 to 25 and the BONUS count to 1.
        RewardInfo first = reward("25", "0", "1001");
        assertEquals(25, first.getAmount());
        assertEquals(Integer.valueOf(25), GoldBalanceHelper.getBalanceLiveData().getValue());
        assertEquals(Integer.valueOf(1), GoldBalanceHelper.getBalanceValue(GoldType.BONUS));

        // Repeating timestamp 1001 with the doubling flag "1" reports 50, and both the helper's
        // balance and the server's stored amount are 50, not 25 + 50 = 75.
        RewardInfo doubled = reward("25", "1", "1001");
        assertEquals(50, doubled.getAmount());
        assertEquals(Integer.valueOf(50), GoldBalanceHelper.getBalanceLiveData().getValue());
        assertEquals(50, server.goldUsers().get(0).amount);

        // This loadConfig overload, with an amount and an openid, is a withdrawal: 100 exceeds the
        // balance of 50, so the code is not 200 and neither side's balance moves.
        WithdrawResponse refused = LocalServer.await(GoldBalanceHelper.loadConfig(activity, "100", "wx-openid"));
        assertNotEquals(200, refused.getCode());
        assertEquals(Integer.valueOf(50), GoldBalanceHelper.getBalanceLiveData().getValue());
        assertEquals(50, server.goldUsers().get(0).amount);

        // A withdrawal of 30 fits, so the code is 200 and the balance becomes 50 - 30 = 20.
        WithdrawResponse paid = LocalServer.await(GoldBalanceHelper.loadConfig(activity, "30", "wx-openid"));
        assertEquals(200, paid.getCode());
        assertEquals(Integer.valueOf(20), GoldBalanceHelper.getBalanceLiveData().getValue());
    }

    @Test
    public void dailyLimitRefusesRewardUntilTheNextDay() throws Exception {
        // The lowered limit of 2 reaches the helper only through a second awaited loadConfig,
        // which the assertion on getLimit confirms.
        server.coinsConfig().addProperty("bonus_limit", "2");
        assertEquals(Boolean.TRUE, LocalServer.await(GoldBalanceHelper.loadConfig(activity)));
        assertEquals(2, GoldBalanceHelper.getLimitSource(GoldType.BONUS).getLimit());

        reward("20", "0", "2001");
        reward("20", "0", "2002");
        // With the two claims the limit of 2 allows, hasEnoughGold reports true for BONUS.
        assertTrue(GoldBalanceHelper.hasEnoughGold(GoldType.BONUS));

        // The third reward of the day: the server refuses it, the app shows its failure toast.
        LiveData<RewardInfo> third = GoldBalanceHelper.updateBalance(activity, GoldType.BONUS, "20", "0", "2003");
        // A refused claim never sets its LiveData, so the test waits for isLoading to go false
        // instead of awaiting a value; the balance stays at 2 × 20 = 40.
        LocalServer.settle(() -> !GoldBalanceHelper.isLoading.get());
        assertNull(third.getValue());
        assertEquals("loq", ShadowToast.getTextOfLatestToast());
        assertEquals(Integer.valueOf(40), GoldBalanceHelper.getBalanceLiveData().getValue());

        // Next day the counts start again.
        server.setClock(Clock.offset(Clock.systemDefaultZone(), Duration.ofDays(1)));
        // With the server clock a day ahead, a fresh loadConfig brings the BONUS count back to 0
        // and hasEnoughGold to false, and the next claim of 20 is accepted: 40 + 20 = 60.
        assertEquals(Boolean.TRUE, LocalServer.await(GoldBalanceHelper.loadConfig(activity)));
        assertEquals(Integer.valueOf(0), GoldBalanceHelper.getBalanceValue(GoldType.BONUS));
        assertFalse(GoldBalanceHelper.hasEnoughGold(GoldType.BONUS));
        assertEquals(60, reward("20", "0", "3001").getAmount());
    }
}
