package com.mc.cpyr.rpg.main.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import app.config3.ConfigStore;
import app.main.ui.login.page.binding.LoginBinding;
import app.prefs.PrefsStore;
import app.resource.ResourceDecoder;
import app.ui.filter.model.FilterFlags;
import app.wallet.viewmodel.MineViewModel;
import app.wallet.viewmodel.WalletSnapshot;
import app.wallet.viewmodel.WalletViewModelFactory;
import com.google.gson.Gson;
import com.mc.cpyr.rgp.model.data.AwardScene;
import com.xd.run.app.AppStartRunner;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import server.LocalServer;
import server.RewardServer;

/**
 * The award boxes of the rpg mine page (/rpg/fragment/mine, still out of the build) through the view model the
 * page asks its factory for: four boxes, the first one open; a box's award (after its video) comes from the
 * server replacement's red tickets, closes that box and opens the next; a welfare award advances the count;
 * each state is kept as JSON under the view model's key.
 */
@RunWith(AppStartRunner.class)
public class MineAwardBoxesTest {

    @Test
    public void boxAwardOpensTheNextBoxAndIsKept() throws Exception {
        RewardServer server = LocalServer.start();
        server.reset();
        LoginBinding login = LoginPageTest.openLoginPage();
        login.agreeCheckBox.setChecked(true);
        login.loginButton.performClick();
        LocalServer.settle(() -> ConfigStore.INSTANCE.load() != null);
        int ticketsBefore = server.redUsers().get(0).redTicket;

        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        MineViewModel model = new ViewModelProvider(activity, new WalletViewModelFactory()).get(MineViewModel.class);
        model.loadInitialPages();
        List<FilterFlags> boxes = model.getPages();
        assertEquals(4, boxes.size());
        assertTrue(boxes.get(0).getExpanded());
        assertFalse(boxes.get(1).getExpanded());
        assertEquals(Integer.valueOf(0), model.getPageIndex().getValue());

        // the first box's award, with the names the page passes (MineFragment.showRewardAd(true, 0))
        model.requestPage(ResourceDecoder.decode(new byte[0], 109), AwardScene.newredpack.name(), true, 0);
        LocalServer.settle(() -> model.getCachedValue().getValue() != null);
        assertEquals(ticketsBefore + 1, server.redUsers().get(0).redTicket);
        assertEquals(ticketsBefore + 1, model.getCachedValue().getValue().getRedTicket());
        assertTrue(boxes.get(0).getSelected());
        assertFalse(boxes.get(0).getExpanded());
        assertTrue(boxes.get(1).getExpanded());

        String kept = PrefsStore.INSTANCE.getPrefs().getString(model.getCacheKey(), "");
        WalletSnapshot snapshot = new Gson().fromJson(kept, WalletSnapshot.class);
        assertTrue(snapshot.getPages().get(0).getSelected());
        assertTrue(snapshot.getPages().get(1).getExpanded());

        // the welfare video's award (MineFragment.showRewardAd(false, 0)) advances the count
        model.requestPage(ResourceDecoder.decode(new byte[0], 248), AwardScene.videowelfare.name(), false, 0);
        LocalServer.settle(() -> Integer.valueOf(1).equals(model.getPageIndex().getValue()));
        assertEquals(Integer.valueOf(1), model.getPageIndex().getValue());
        assertEquals(ticketsBefore + 2, server.redUsers().get(0).redTicket);
        assertEquals(1, new Gson().fromJson(PrefsStore.INSTANCE.getPrefs().getString(model.getCacheKey(), ""),
                WalletSnapshot.class).getTotalPageIndex());
    }
}
