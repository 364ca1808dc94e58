package com.mc.cpyr.module_lottery.mvvm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.Fragment;
import app.animation.tween.AnimationEvent;
import app.animation.tween.ObjectAnimatorTween;
import app.cache.source.AppConfigManager;
import app.cache.source.ConfigRequests;
import app.config2.GoldBalanceHelper;
import app.core.common.ui.route.RouteFragment;
import app.main.MainActivity;
import app.main.MainScreenTabsTest;
import app.kv.KvStore;
import app.model2.ReadingSession;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.mc.cpyr.module_lottery.databinding.FragmentLotteryBinding;
import com.xd.run.app.AppStartRunner;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import kotlin.Unit;
import oO0O0O0.oo00OOOO.o000OOO;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import server.LocalServer;
import server.RewardServer;

/**
 * The lottery wheel from its tab: a spin takes one of the day's spins and the server pays the turntable's gold;
 * the spins left and the tiers are kept when the tab is opened again, a spin past the day's limit is refused,
 * and the next day starts afresh.
 */
@RunWith(AppStartRunner.class)
public class LotteryWheelTest {

    @Test
    public void spinsFromTheLotteryTabPayGoldAndAreKeptForTheDay() throws Exception {
        RewardServer server = LocalServer.start();
        server.reset();
        server.coinsConfig().addProperty("turntable_limit", "2");
        server.coinsConfig().addProperty("turntable_min", "25");
        server.coinsConfig().addProperty("turntable_max", "25");
        JsonObject a = new JsonObject();
        a.addProperty("lottery", true);
        JsonObject config = new JsonObject();
        // the "a" part; its JSON name is a hidden string, so Gson reads it under the field's own name
        config.add("configStore", a);
        server.setAppConfig(config);
        assertTrue(ConfigRequests.requestConfig(AppConfigManager.Companion.getInstance()));
        MainScreenTabsTest.setPrivacyConsent(false);

        LotteryFragment shown = openLotteryTab();
        FragmentLotteryBinding binding = (FragmentLotteryBinding) shown.getPageBinding();
        assertTrue(binding.layoutLottery.viewResidue.numberText.getText().toString().endsWith("2"));

        spin(shown);
        LocalServer.settle(() -> !server.goldUsers().isEmpty() && server.goldUsers().get(0).amount > 0);
        idle(Duration.ofSeconds(1));
        assertTrue(binding.layoutLottery.viewResidue.numberText.getText().toString().endsWith("1"));
        RewardServer.GoldUser user = server.goldUsers().get(0);
        // the wheel asks for its gold on each event of the dial's animation (start and end), one call at a time
        assertTrue("turntable rewards: " + user.count("turntable"), user.count("turntable") >= 1);
        assertEquals(25 * user.count("turntable"), user.amount);
        spin(shown);
        assertEquals(Integer.valueOf(0), shown.getLotteryViewModel().getDuration().getValue());
        String tiers = tiers(shown);
        String key = o000OOO.oOooo0O(new byte[0], 55);
        LocalServer.settle(() -> saved(key) != null && saved(key).getPageLimit() == 0);

        // Opened again: no spin left and the tiers as they were; a third spin is refused and pays nothing.
        LotteryFragment again = openLotteryTab();
        assertEquals(Integer.valueOf(0), again.getLotteryViewModel().getDuration().getValue());
        assertEquals(tiers, tiers(again));
        int paid = user.count("turntable");
        spin(again);
        assertEquals(Integer.valueOf(0), again.getLotteryViewModel().getDuration().getValue());
        assertEquals(paid, server.goldUsers().get(0).count("turntable"));

        // The next day (the kept state dates from yesterday): the day's spins and every tier at zero.
        ReadingSession yesterday = saved(key);
        yesterday.setTimestamp(yesterday.getTimestamp() - 24L * 3600 * 1000);
        KvStore.Companion.getInstance().getStore().encode(key, new Gson().toJson(yesterday));
        LotteryFragment nextDay = openLotteryTab();
        assertEquals(Integer.valueOf(2), nextDay.getLotteryViewModel().getDuration().getValue());
        assertEquals("0,0,0,", tiers(nextDay));
    }

    /** The dial's turn (its first kind of tween), paused when its screen pauses, goes on when the screen is back. */
    @Test
    public void theDialTurnsOnWhenItsScreenIsBack() {
        ActivityController<FragmentActivity> host = Robolectric.buildActivity(FragmentActivity.class).setup();
        List<AnimationEvent> events = new ArrayList<>();
        ObjectAnimatorTween dial = new ObjectAnimatorTween(host.get(), state -> {
            state.observeForever(events::add);
            return Unit.INSTANCE;
        });
        dial.start(new View(host.get()), 1000L, 0f, 360f);
        host.pause();
        host.resume();
        idle(Duration.ofSeconds(2));
        assertTrue(events.get(events.size() - 1) instanceof AnimationEvent.EndEvent);
    }

    /** Opens the main screen and selects its Lottery tab; returns the tab's page once its state is loaded. */
    private static LotteryFragment openLotteryTab() throws InterruptedException {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(Boolean.TRUE, LocalServer.await(GoldBalanceHelper.loadConfig(main)));
        int tab = -1;
        for (int i = 0; i < main.tabsManager.getAdapter().getItems().size(); i++) {
            if ("/lottery/dial".equals(((RouteFragment) main.tabsManager.getAdapter().getItems().get(i).getFragmentRef()).getPath())) {
                tab = i;
            }
        }
        assertTrue("the lottery tab is there", tab >= 0);
        main.tabLayout.getTabAt(tab).select();
        idle(Duration.ofMillis(100));
        Fragment shown = main.tabsManager.getAdapter().getItems().get(tab).fragment;
        assertTrue(shown instanceof LotteryFragment);
        LocalServer.settle(() -> ((LotteryFragment) shown).getLotteryViewModel().getConfig().getValue() != null);
        return (LotteryFragment) shown;
    }

    /** Taps the start button (the wheel takes one tap a second) and lets the dial turn. */
    private static void spin(LotteryFragment page) throws InterruptedException {
        Thread.sleep(1100);
        ((FragmentLotteryBinding) page.getPageBinding()).layoutLottery.ivStart.performClick();
        idle(Duration.ofSeconds(3));
    }

    /** Each tier's progress, as the wheel's state holds it. */
    private static String tiers(LotteryFragment page) {
        StringBuilder out = new StringBuilder();
        page.getLotteryViewModel().getConfig().getValue().getItems().forEach(item -> out.append(item.getCurrentPage()).append(','));
        return out.toString();
    }

    private static ReadingSession saved(String key) {
        String json = KvStore.Companion.getInstance().getStore().decodeString(key);
        return json == null ? null : new Gson().fromJson(json, ReadingSession.class);
    }

    /** Runs the main looper; the reward pop that shows the gold stops at its amount's colour, a hidden string (see RewardPopTest). */
    private static void idle(Duration time) {
        for (int i = 0; i < 5; i++) {
            try {
                shadowOf(Looper.getMainLooper()).idleFor(time);
                return;
            } catch (IllegalArgumentException hiddenColour) {
                assertEquals("Unknown color", hiddenColour.getMessage());
            }
        }
    }
}
