package com.mc.cpyr.running.withdraw.view.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import app.ad.dialog3.AdDialogFragment;
import app.cache.source.AppConfigManager;
import app.cache.source.ConfigRequests;
import app.core.common.ui.route.RouteFragment;
import app.main.MainActivity;
import app.main.MainScreenTabsTest;
import com.airbnb.lottie.LottieAnimationView;
import com.google.gson.JsonObject;
import com.mc.cpyr.module_lottery.databinding.FragmentLotteryBinding;
import com.mc.cpyr.module_lottery.mvvm.LotteryFragment;
import com.mc.cpyr.running.common.widgets.withdraw.CommonWithdrawView;

import android.view.View;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import app.config2.GoldBalanceHelper;
import app.crypto.base64.Base64Decryptor;
import app.dialog.fragment.PromptDialogFragment;
import com.alibaba.android.arouter.launcher.ARouter;
import com.mc.cpyr.running.common.bank.GoldType;
import com.xandroidmw.zxctsoptic.R;
import com.xd.run.app.AppStartRunner;
import java.time.Clock;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import server.LocalServer;
import server.RewardServer;
import server.AdPositions;

/**
 * The coin withdraw page (/withdraw/coin/main): it lists the server's withdraw options and the balance;
 * the user picks one, withdraws, signs in with WeChat (stand-in) and gets the success prompt, and the
 * withdrawal shows on the history page (/withdraw/history/main). A withdrawal the balance no longer covers
 * is refused by the server and the page shows its failure prompt. A new user opens it from the Lottery tab's
 * gold view and first watches the day's withdraw videos, which its finger guide points at.
 */
@RunWith(AppStartRunner.class)
public class WithDrawCoinTest {

    @Test
    public void withdrawsAnOptionTheBalanceCoversAndIsRefusedWhenItNoLongerDoes() throws Exception {
        RewardServer server = LocalServer.start();
        server.reset();
        server.setClock(Clock.systemDefaultZone());
        server.coinsConfig().addProperty("coins", "10"); // the gold of one withdraw video
        // the panel's reward video (its position's name is hidden: the decoder stand-in's key)
        String video = Base64Decryptor.decodeBase64(new byte[0], 125);
        AdPositions.serve("video", video);
        JsonObject a = new JsonObject();
        a.addProperty("lottery", true);
        JsonObject config = new JsonObject();
        config.add("configStore", a); // the "a" part (see LotteryWheelTest): the Lottery tab
        server.setAppConfig(config);
        assertTrue(ConfigRequests.requestConfig(AppConfigManager.Companion.getInstance()));
        MainScreenTabsTest.setPrivacyConsent(false);

        // A new user (no video watched today) with 5000 gold opens the page from the Lottery tab's gold view.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(Boolean.TRUE, LocalServer.await(GoldBalanceHelper.loadConfig(activity)));
        LocalServer.await(GoldBalanceHelper.updateBalance(activity, GoldType.BONUS, "5000", "0", "8001"));
        assertEquals(Boolean.TRUE, LocalServer.await(GoldBalanceHelper.loadConfig(activity)));
        for (int i = 0; i < activity.tabsManager.getAdapter().getItems().size(); i++) {
            if ("/lottery/dial".equals(((RouteFragment) activity.tabsManager.getAdapter().getItems().get(i).getFragmentRef()).getPath())) {
                activity.tabLayout.getTabAt(i).select();
            }
        }
        idle();
        LotteryFragment lottery = (LotteryFragment) activity.tabsManager.getAdapter().getItems()
                .get(activity.viewPager.getCurrentItem()).fragment;
        ((FragmentLotteryBinding) lottery.getPageBinding()).userWallet.performClick();
        idle();
        WithDrawCoinFragment page = (WithDrawCoinFragment) activity.getSupportFragmentManager()
                .findFragmentByTag(WithDrawCoinFragment.class.getSimpleName());

        // The finger guide (a placeholder animation) points at the first video; each video plays through the ad
        // stand-in, and its end records it on the server.
        CommonWithdrawView videos = page.getBinding().content.withdrawView;
        LocalServer.settle(() -> videos.getBinding().container.getChildCount() == 1);
        LottieAnimationView guide = (LottieAnimationView) videos.getBinding().container.getChildAt(0);
        assertNotNull(guide.getComposition());
        int limit = videos.getItems().size();
        assertTrue(limit > 0);
        for (int watched = 0; watched < limit; watched++) {
            int done = watched;
            videos.getAdapter().getViewByPosition(watched, R.id.m8n).performClick();
            idle();
            AdDialogFragment ad = null;
            for (Fragment fragment : page.getChildFragmentManager().getFragments()) {
                if (fragment instanceof AdDialogFragment && fragment.getView() != null) ad = (AdDialogFragment) fragment;
            }
            ArrayList<View> close = new ArrayList<>();
            AdDialogFragment shown = ad;
            LocalServer.settle(() -> {
                shown.getView().findViewsWithText(close, "close", View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
                return !close.isEmpty();
            });
            close.get(0).performClick();
            idle();
            LocalServer.settle(() -> server.goldUsers().get(0).count("watch") == done + 1);
            assertEquals(done + 1, server.goldUsers().get(0).count("watch"));
        }
        LocalServer.settle(() -> page.getAdapter().getItemCount() == 3);
        assertEquals(3, page.getAdapter().getItemCount());
        // each video paid its gold
        int gold = server.goldUsers().get(0).amount;
        assertEquals(5000 + 10 * limit, gold);
        TextView balance = page.getView().findViewById(R.id.withdrawCoinBalance);
        LocalServer.settle(() -> balance.getText().toString().equals(String.valueOf(gold)));
        assertEquals(String.valueOf(gold), balance.getText().toString());

        // the 3000 gold option, then withdraw: WeChat sign-in, then the server pays
        RecyclerView options = page.getView().findViewById(R.id.withdrawCoinOptions);
        options.measure(0, 0);
        options.layout(0, 0, 1080, 1000);
        options.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertTrue(page.getItems().get(0).getSelected());
        page.getView().findViewById(R.id.withdrawCoinWithdraw).performClick();
        LocalServer.settle(() -> prompts(page).size() == 1);
        assertEquals(1, prompts(page).size());
        assertTrue(succeeded(prompts(page).get(0)));
        assertEquals(String.valueOf(gold - 3000), balance.getText().toString());
        assertEquals(gold - 3000, server.goldUsers().get(0).amount);
        assertEquals("user-1", server.goldUsers().get(0).withdrawals.get(0).openId);

        // again: the page still holds the balance it loaded, the server has less than 3000 left and refuses
        page.getView().findViewById(R.id.withdrawCoinWithdraw).performClick();
        LocalServer.settle(() -> prompts(page).size() == 2);
        assertEquals(2, prompts(page).size());
        assertFalse(succeeded(prompts(page).get(1)));
        assertEquals(String.valueOf(gold - 3000), balance.getText().toString());
        assertEquals(gold - 3000, server.goldUsers().get(0).amount);

        // the history page lists the one withdrawal
        WithDrawCoinHistoryFragment history =
            (WithDrawCoinHistoryFragment) ARouter.getInstance().build("/withdraw/history/main").navigation();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, history).commitNow();
        LocalServer.settle(() -> !history.getViewModel().getData().isEmpty());
        assertEquals(1, history.getViewModel().getData().size());
        RecyclerView list = history.getView().findViewById(R.id.withdrawHistoryList);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1000);
        TextView amount = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.z9x);
        assertEquals("3000", amount.getText().toString());
    }

    /** Runs the main looper; the reward pop after a video stops at its amount's colour, a hidden string (see RewardPopTest). */
    private static void idle() {
        for (int i = 0; i < 5; i++) {
            try {
                shadowOf(Looper.getMainLooper()).idle();
                return;
            } catch (IllegalArgumentException hiddenColour) {
                assertEquals("Unknown color", hiddenColour.getMessage());
            }
        }
    }

    private static List<PromptDialogFragment> prompts(Fragment page) {
        List<PromptDialogFragment> found = new ArrayList<>();
        for (Fragment fragment : page.getChildFragmentManager().getFragments()) {
            if (fragment instanceof PromptDialogFragment) {
                found.add((PromptDialogFragment) fragment);
            }
        }
        return found;
    }

    /** The prompt's kind, as WithdrawResultTask made it (PromptDialogFragment.create(true) on success). */
    private static boolean succeeded(PromptDialogFragment prompt) throws InterruptedException {
        assertNotNull(prompt.getArguments());
        boolean success = prompt.getArguments().getBoolean(Base64Decryptor.decodeBase64(new byte[0], 71));
        // what the user sees: the success prompt has its subtitle, the failure prompt not
        LocalServer.settle(() -> prompt.getView() != null);
        assertEquals(success, prompt.getBinding().subtitleText.getVisibility() == View.VISIBLE);
        return success;
    }
}
