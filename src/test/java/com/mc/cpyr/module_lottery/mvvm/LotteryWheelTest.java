package com.mc.cpyr.module_lottery.mvvm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import androidx.fragment.app.Fragment;
import app.cache.source.AppConfigManager;
import app.cache.source.ConfigRequests;
import app.config2.GoldBalanceHelper;
import app.core.common.ui.route.RouteFragment;
import app.main.MainActivity;
import app.main.MainScreenTabsTest;
import com.google.gson.JsonObject;
import com.mc.cpyr.module_lottery.databinding.FragmentLotteryBinding;
import com.xd.run.app.AppStartRunner;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import server.LocalServer;
import server.RewardServer;

/** The lottery wheel from its tab: a spin takes one of the day's spins and the server pays the turntable's gold. */
@RunWith(AppStartRunner.class)
public class LotteryWheelTest {

    @Test
    public void aSpinFromTheLotteryTabLowersTheCountAndPaysGold() throws Exception {
        RewardServer server = LocalServer.start();
        server.reset();
        server.coinsConfig().addProperty("turntable_limit", "30");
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
        FragmentLotteryBinding binding = (FragmentLotteryBinding) ((LotteryFragment) shown).getPageBinding();
        assertTrue(binding.layoutLottery.viewResidue.numberText.getText().toString().endsWith("30"));

        binding.layoutLottery.ivStart.performClick();
        idle(Duration.ofSeconds(3));
        LocalServer.settle(() -> !server.goldUsers().isEmpty() && server.goldUsers().get(0).amount > 0);
        idle(Duration.ofSeconds(1));

        assertTrue(binding.layoutLottery.viewResidue.numberText.getText().toString().endsWith("29"));
        assertEquals(1, ((LotteryFragment) shown).getLotteryViewModel().getConfig().getValue().getItems().get(0).getCurrentPage());
        RewardServer.GoldUser user = server.goldUsers().get(0);
        // the wheel asks for its gold on each event of the dial's animation (start and end), one call at a time
        assertTrue("turntable rewards: " + user.count("turntable"), user.count("turntable") >= 1);
        assertEquals(25 * user.count("turntable"), user.amount);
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
