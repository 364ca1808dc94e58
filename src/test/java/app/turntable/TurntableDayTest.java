/*
 * Checks how the lottery wheel's saved day state is kept or reset. ConfigParser feeds a saved
 * ReadingSession JSON into a TurntableViewModel, and ErrorHandler feeds it a load failure. The
 * server's turntable_limit must be loaded through GoldBalanceHelper.loadConfig first, because a
 * fresh day takes its remaining count from it. The second test draws from WeightedPicker many
 * times and compares each slot's share to its weight.
 */
package app.turntable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.FragmentActivity;
import app.cache.expiry.DateUtils;
import app.config2.GoldBalanceHelper;
import app.debug.WeightedPicker;
import app.kv.KvStore;
import app.model2.ReadingSession;
import com.google.gson.Gson;
import com.xd.run.app.AppStartRunner;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import oO0O0O0.oo00OOOO.o000OOO;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import server.LocalServer;
import server.RewardServer;

/** The lottery wheel's day state (TurntableViewModel with its config consumers) and the weights of a spin. */
@RunWith(AppStartRunner.class)
public class TurntableDayTest {

    /**
     * Builds a saved session with three unread tiers whose totals are 5, 10 and 15. Only the first
     * tier's progress, the remaining count (read back through getDuration) and the timestamp vary
     * between calls.
     */
    private static String json(long timestamp, int remaining, int firstTierProgress) {
        ReadingSession session = new ReadingSession(true, 30, remaining, timestamp, Arrays.asList(
                new ReadingSession.PageItem(1, firstTierProgress, 5, false),
                new ReadingSession.PageItem(5, 0, 10, false),
                new ReadingSession.PageItem(10, 0, 15, false)));
        return new Gson().toJson(session);
    }

    @Test
    public void aNewDayResetsTheTiersAndTheRemainingCount() throws Exception {
        RewardServer server = LocalServer.start();
        server.reset();
        server.coinsConfig().addProperty("turntable_limit", "20");
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // The config load must finish before parsing, or a fresh day would have no limit (20) to
        // start from.
        assertEquals(Boolean.TRUE, LocalServer.await(GoldBalanceHelper.loadConfig(activity)));

        TurntableViewModel model = new TurntableViewModel();
        // saved today: kept as it is, 12 spins left
        new ConfigParser<Object>(model).accept(json(System.currentTimeMillis(), 12, 4));
        // A timestamp from today keeps the saved state unchanged: 12 remaining and first-tier
        // progress 4.
        assertEquals(Integer.valueOf(12), model.getDuration().getValue());
        assertEquals(4, model.getConfig().getValue().getItems().get(0).getCurrentPage());

        // saved yesterday: the three default tiers, nothing done, and the day's limit from the server
        long yesterday = System.currentTimeMillis() - 24L * 3600 * 1000;
        // A timestamp 24 hours back counts as another day. The saved 3 remaining and progress 5
        // are dropped: remaining becomes 20 from turntable_limit, and every tier returns to
        // progress 0 and unread with totals 5, 10 and 15.
        new ConfigParser<Object>(model).accept(json(yesterday, 3, 5));
        ReadingSession fresh = model.getConfig().getValue();
        assertEquals(Integer.valueOf(20), model.getDuration().getValue());
        assertEquals(3, fresh.getItems().size());
        for (int i = 0; i < 3; i++) {
            assertEquals(0, fresh.getItems().get(i).getCurrentPage());
            assertFalse(fresh.getItems().get(i).getRead());
        }
        assertEquals(5, fresh.getItems().get(0).getTotalPages());
        assertEquals(15, fresh.getItems().get(2).getTotalPages());

        // refreshing a state of another day saves the defaults
        model.getConfig().setValue(new Gson().fromJson(json(yesterday, 3, 5), ReadingSession.class));
        // Refreshing a stale state writes the defaults to the key-value store asynchronously, so
        // settle polls until the key holds a value.
        model.refreshConfig();
        String key = o000OOO.oOooo0O(new byte[0], 55);
        LocalServer.settle(() -> KvStore.Companion.getInstance().getStore().decodeString(key) != null);
        ReadingSession saved = new Gson().fromJson(KvStore.Companion.getInstance().getStore().decodeString(key), ReadingSession.class);
        assertEquals(0, saved.getItems().get(0).getCurrentPage());
        // The stored defaults carry today's timestamp, so the next load keeps them instead of
        // resetting again.
        assertFalse(DateUtils.INSTANCE.isDifferentDay(saved.getTimestamp()));

        // a failed load falls back to the defaults as well
        new ErrorHandler<Object>(model).accept(new RuntimeException("offline"));
        assertEquals(0, model.getConfig().getValue().getItems().get(0).getCurrentPage());
    }

    @Test
    public void spinWeightsPickEachSlotInItsShare() {
        // the wheel's three slots, weighted 60, 15 and 25 as LotteryFragment adds them
        WeightedPicker<Integer> picker = new WeightedPicker<>();
        picker.add(new WeightedPicker.WeightedItem<>(60), 60);
        picker.add(new WeightedPicker.WeightedItem<>(15), 15);
        picker.add(new WeightedPicker.WeightedItem<>(25), 25);
        Map<Integer, Integer> counts = new HashMap<>();
        int draws = 20000;
        // With 20000 draws the standard error of a 25% share is about 0.3 points, and about 0.35
        // for the 60% slot. The 2-point tolerance therefore leaves a wide margin against random
        // failures.
        for (int i = 0; i < draws; i++) {
            WeightedPicker.WeightedItem<Integer> item = picker.pick();
            assertEquals(item.value.intValue(), item.weight);
            counts.merge(item.value, 1, Integer::sum);
        }
        // Three distinct keys mean every slot was drawn at least once, including the 15% one.
        assertEquals(3, counts.size());
        for (int weight : new int[] {60, 15, 25}) {
            double share = 100.0 * counts.get(weight) / draws;
            assertTrue(weight + "% slot drawn " + share + "%", Math.abs(share - weight) < 2.0);
        }
    }
}
