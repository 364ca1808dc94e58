package com.mc.cpyr.chat.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;
import app.poll.foreground.ForegroundPollService;
import com.xd.run.app.AppStartRunner;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import server.LocalServer;
import server.RewardServer;

/**
 * The conversation list shows the unread count of its conversation (HomeStateCollector → HomeSessionConsumer →
 * UnreadCountObserver), and a message the polling service brings in raises it.
 */
@RunWith(AppStartRunner.class)
public class UnreadCountTest {

    @Test
    public void theListShowsTheUnreadCountAndAPolledMessageRaisesIt() throws Exception {
        RewardServer server = ChatPageTest.startWithGuest();
        server.addSession("chat-unread", "Chat unread").maxMsgTime = 2;
        server.postMessage("chat-unread", "Ann", "0", "hello");
        server.postMessage("chat-unread", "Bob", "0", "hi");
        ChatPageTest.storeMessages("chat-unread", 2);
        HomeFragment home = ChatPageTest.openChatTab();
        TextView count = HomeFragment.getHomeBinding(home).countView;
        LocalServer.settle(() -> "2".contentEquals(count.getText()));
        assertEquals("2", count.getText().toString());

        server.postMessage("chat-unread", "Tom", "1", "red packet from Tom");
        Intent poll = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        while (poll != null && !ForegroundPollService.class.getName().equals(poll.getComponent().getClassName())) {
            poll = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        }
        assertNotNull("the chat tab starts the polling service", poll);
        ServiceController<ForegroundPollService> service =
                Robolectric.buildService(ForegroundPollService.class, poll).create().startCommand(0, 1);
        try {
            LocalServer.settle(() -> "3".contentEquals(count.getText()));
            assertEquals("3", count.getText().toString());
        } finally {
            service.destroy();
        }
    }
}
