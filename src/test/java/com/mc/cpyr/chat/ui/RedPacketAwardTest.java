package com.mc.cpyr.chat.ui;

import static com.mc.cpyr.chat.ui.ChatPageTest.find;
import static com.mc.cpyr.chat.ui.ChatPageTest.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import ad.manager.core.QueryBuilder;
import app.ad.dialog3.AdDialogFragment;
import app.chat.home.ChoiceDialog;
import com.xandroidmw.zxctsoptic.R;
import com.xd.run.app.AppStartRunner;
import com.xd.run.app.StartApp;
import java.util.ArrayList;
import oO0O0O0.oo00OOOO.o000OOO;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import server.LocalServer;
import server.RewardServer;

/**
 * Opening a red packet in the chat list: the reward video (its position comes from the server at the start), then
 * the red-packet detail with the award from the server, which adds it to the user's red tickets.
 */
@RunWith(AppStartRunner.class)
public class RedPacketAwardTest {

    @Test
    public void openedRedPacketShowsItsAwardAndAddsItToTheBalance() throws Exception {
        RewardServer server = ChatPageTest.startWithGuest();
        // The red packet's reward-ad position (its name is hidden: the decoder stand-in's key), a reward video.
        String position = o000OOO.oOooo0O(new byte[0], 36);
        server.addAdPosition(position, "video", position);
        Application app = RuntimeEnvironment.getApplication();
        StartApp.grantRequestedPermissions(app);
        Activity splash = Robolectric.buildActivity(Class.forName(StartApp.launcherIntent(app).getComponent().getClassName())
                .asSubclass(Activity.class), StartApp.launcherIntent(app)).setup().get();
        StartApp.agreeToDialogs(splash);
        LocalServer.settle(() -> QueryBuilder.Companion.getInstance().findEntry(position) != null);

        server.addSession("chat-award", "Chat award");
        server.postMessage("chat-award", "Tom", "1", "red packet from Tom");
        ChatPageTest.storeMessages("chat-award", 1);
        HomeFragment home = ChatPageTest.openChatTab();
        RecyclerView list = HomeFragment.getHomeBinding(home).recyclerView;
        LocalServer.settle(() -> list.getChildCount() >= 1);
        list.getChildAt(0).findViewById(R.id.pxv).performClick();
        idle(0);
        find(home.getChildFragmentManager(), OpenRedPacketDialogFragment.class).getView()
                .findViewById(R.id.chat_open_red_packet_redpacketimage).performClick();
        idle(300);

        AdDialogFragment ad = find(home.getChildFragmentManager(), AdDialogFragment.class);
        assertNotNull("the reward ad is shown", ad);
        ArrayList<View> close = new ArrayList<>();
        LocalServer.settle(() -> {
            ad.getView().findViewsWithText(close, "close", View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
            return !close.isEmpty();
        });
        int before = redTickets(server);
        close.get(0).performClick();
        idle(300);

        LocalServer.settle(() -> {
            RedPackDetailFragment detail = find(home.getChildFragmentManager(), RedPackDetailFragment.class);
            return detail != null && find(detail.getChildFragmentManager(), ChoiceDialog.class) != null;
        });
        RedPackDetailFragment detail = find(home.getChildFragmentManager(), RedPackDetailFragment.class);
        ChoiceDialog choice = find(detail.getChildFragmentManager(), ChoiceDialog.class);
        assertNotNull("the award dialog is shown", choice);
        String award = choice.getResult().getAward();
        assertTrue(((TextView) choice.getView().findViewById(R.id.chat_choice_hinttext)).getText().toString().contains(award));
        assertEquals(before + Integer.parseInt(award), redTickets(server));
        // the detail page under it shows the red tickets the user now holds
        assertTrue(RedPackDetailFragment.getBinding(detail).rewardText.getText().toString().startsWith(redTickets(server) + " "));
    }

    /** The red tickets the server holds for its users. */
    private static int redTickets(RewardServer server) {
        return server.redUsers().stream().mapToInt(user -> user.redTicket).sum();
    }
}
