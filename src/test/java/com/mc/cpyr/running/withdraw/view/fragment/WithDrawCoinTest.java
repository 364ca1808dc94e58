package com.mc.cpyr.running.withdraw.view.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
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

/**
 * The coin withdraw page (/withdraw/coin/main): it lists the server's withdraw options and the balance;
 * the user picks one, withdraws, signs in with WeChat (stand-in) and gets the success prompt, and the
 * withdrawal shows on the history page (/withdraw/history/main). A withdrawal the balance no longer covers
 * is refused by the server and the page shows its failure prompt. The user has watched the day's withdraw
 * videos.
 */
@RunWith(AppStartRunner.class)
public class WithDrawCoinTest {

    @Test
    public void withdrawsAnOptionTheBalanceCoversAndIsRefusedWhenItNoLongerDoes() throws Exception {
        RewardServer server = LocalServer.start();
        server.reset();
        server.setClock(Clock.systemDefaultZone());
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        assertEquals(Boolean.TRUE, LocalServer.await(GoldBalanceHelper.loadConfig(activity)));
        LocalServer.await(GoldBalanceHelper.updateBalance(activity, GoldType.BONUS, "5000", "0", "8001"));
        // today's withdraw videos all watched (the panel then shows no finger guide, whose Lottie file the
        // project does not have: the app's assets are not in the tree)
        server.goldUsers().get(0).counts.put("watch", 5);
        assertEquals(Boolean.TRUE, LocalServer.await(GoldBalanceHelper.loadConfig(activity)));

        WithDrawCoinFragment page = (WithDrawCoinFragment) ARouter.getInstance().build("/withdraw/coin/main").navigation();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        LocalServer.settle(() -> page.getAdapter().getItemCount() == 3);
        assertEquals(3, page.getAdapter().getItemCount());
        TextView balance = page.getView().findViewById(R.id.withdrawCoinBalance);
        assertEquals("5000", balance.getText().toString());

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
        assertEquals("2000", balance.getText().toString());
        assertEquals(2000, server.goldUsers().get(0).amount);
        assertEquals("user-1", server.goldUsers().get(0).withdrawals.get(0).openId);

        // again: the page still holds the balance it loaded, the server has 2000 left and refuses
        page.getView().findViewById(R.id.withdrawCoinWithdraw).performClick();
        LocalServer.settle(() -> prompts(page).size() == 2);
        assertEquals(2, prompts(page).size());
        assertFalse(succeeded(prompts(page).get(1)));
        assertEquals("2000", balance.getText().toString());
        assertEquals(2000, server.goldUsers().get(0).amount);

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
