/*
 * Drives the daily login reward across seven server days, with a base of 50 and a bonus of 100. A
 * first claim gets 50, and a second claim on the same day is refused without a value. After six
 * more days of loadConfig, the day threshold reads 7 and the claim reports 150. Each new day is
 * the server clock moved forward, followed by an awaited loadConfig.
 */
package app.gold.login.daily;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.FragmentActivity;
import app.config2.GoldBalanceHelper;
import com.mc.cpyr.running.common.bank.GoldType;
import com.xd.run.app.AppStartRunner;
import java.time.Clock;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import server.LocalServer;
import server.RewardServer;

/** The daily login gold: once a day, the base amount before the 7th login day, half the bonus on top from then on. */
@RunWith(AppStartRunner.class)
public class DailyLoginGoldTest {

    @Test
    public void onceADayAndHalfTheBonusFromDaySeven() throws Exception {
        RewardServer server = LocalServer.start();
        server.reset();
        Clock start = Clock.systemDefaultZone();
        server.setClock(start);
        server.coinsConfig().addProperty("loginDaily_days", "50");
        server.coinsConfig().addProperty("loginDaily_extra", "100");
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        assertEquals(Boolean.TRUE, LocalServer.await(GoldBalanceHelper.loadConfig(activity)));

        DailyLoginGoldViewModel day1 = new DailyLoginGoldViewModel();
        assertEquals(Integer.valueOf(1), day1.getDayThreshold());
        // On day 1 the threshold is 1 and the claim reports the base 50, since the balance starts
        // at 0 after the reset.
        assertEquals(50, LocalServer.await(day1.requestGoldReward(activity, "0", "101")).getAmount());
        assertTrue(GoldBalanceHelper.hasEnoughGold(GoldType.LOGIN_DAILY));
        // A second claim the same day is refused by the server; the balance stays.
        androidx.lifecycle.LiveData<app.ads.model.RewardInfo> second = day1.requestGoldReward(activity, "0", "102");
        // A refused claim never sets its LiveData, so the test waits for isLoading to go false and
        // then checks that the value is null and the balance is still 50.
        LocalServer.settle(() -> !GoldBalanceHelper.isLoading.get());
        assertNull(second.getValue());
        assertEquals(Integer.valueOf(50), GoldBalanceHelper.getBalanceLiveData().getValue());

        // Offsets 1 to 6 move the server clock through each of the following days, with loadConfig
        // awaited on each; a new view model then reads threshold 7.
        for (int day = 1; day < 7; day++) {
            server.setClock(Clock.offset(start, Duration.ofDays(day)));
            assertEquals(Boolean.TRUE, LocalServer.await(GoldBalanceHelper.loadConfig(activity)));
        }
        DailyLoginGoldViewModel day7 = new DailyLoginGoldViewModel();
        assertEquals(Integer.valueOf(7), day7.getDayThreshold());
        // day 1: 50; day 7: the base 50 and half the bonus of 100
        assertEquals(50 + 50 + 100 / 2, LocalServer.await(day7.requestGoldReward(activity, "0", "701")).getAmount());
    }
}
