package com.mc.cpyr.rpg.main.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import app.config3.ConfigStore;
import app.main.MainActivity;
import app.main.MainScreenTabsTest;
import app.main.ui.login.page.binding.LoginBinding;
import app.rpg.main.wallet.feature.databinding.WalletBinding;
import app.ui.binding.info.WithdrawHisBinding;
import com.alibaba.android.arouter.launcher.ARouter;
import com.mc.cpyr.rpg.main.ui.wallet.WalletFragment;
import com.mc.cpyr.rpg.main.ui.wallet.WithdrawHisFragment;
import com.xd.run.app.AppStartRunner;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;
import server.LocalServer;
import server.RewardServer;

/**
 * The Wallet tab of the main screen (without privacy consent): a signed-in guest sees the red tickets
 * the server keeps and their cash; an option above the cash is refused; the first withdrawal asks for
 * WeChat (the sign-in stand-in) and binds it; then a covered option is paid, the cash drops, and the
 * withdraw history page (its route) lists it.
 */
@RunWith(AppStartRunner.class)
public class WalletPageTest {

    @Test
    public void guestSeesBalanceWithdrawsAndSeesHistory() throws Exception {
        RewardServer server = LocalServer.start();
        server.reset();
        LoginBinding login = LoginPageTest.openLoginPage();
        login.agreeCheckBox.setChecked(true);
        login.loginButton.performClick();
        LocalServer.settle(() -> ConfigStore.INSTANCE.load() != null);
        server.redUsers().get(0).redTicket = 30000;

        MainScreenTabsTest.setPrivacyConsent(false);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.tabLayout.getTabAt(2).select();
        WalletFragment wallet = (WalletFragment) main.tabsManager.getAdapter().getItems().get(2).fragment;
        WalletBinding page = wallet.getBinding();
        LocalServer.settle(() -> page.recyclerView.getChildCount() == 6);
        assertEquals("30000", page.balanceView.getText().toString());
        assertEquals("3.0", page.totalView.getText().toString());

        option(page, 2).performClick();   // 5: more than the 3.0 the tickets are worth
        page.confirmButton.performClick();
        LocalServer.settle(() -> false);
        assertTrue(server.redUsers().get(0).withdrawals.isEmpty());
        assertEquals("3.0", page.totalView.getText().toString());

        option(page, 1).performClick();   // 1
        page.confirmButton.performClick(); // no WeChat yet: the sign-in stand-in binds one
        LocalServer.settle(() -> !server.redUsers().get(0).openId.isEmpty());
        LocalServer.settle(() -> false);   // the page reads the bound user back from the server before it withdraws
        page.confirmButton.performClick();
        LocalServer.settle(() -> page.totalView.getText().toString().equals("2.0"));
        assertEquals("2.0", page.totalView.getText().toString());
        assertEquals("withdrawn 1", ShadowToast.getTextOfLatestToast());
        assertEquals(20000, server.redUsers().get(0).redTicket);

        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        Fragment history = (Fragment) ARouter.getInstance().build("/rpg/fragment/withdraw").navigation();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, history).commitNow();
        WithdrawHisBinding list = ((WithdrawHisFragment) history).getBinding();
        LocalServer.settle(() -> list.recyclerView.getChildCount() == 1);
        assertEquals(1, list.recyclerView.getChildCount());
        assertEquals("1", ((android.widget.TextView) list.recyclerView.getChildAt(0)
                .findViewById(com.xandroidmw.zxctsoptic.R.id.withdrawHisAmount)).getText().toString());
    }

    private static android.view.View option(WalletBinding page, int index) {
        RecyclerView options = page.recyclerView;
        return options.getChildAt(index);
    }
}
