package com.mc.cpyr.chat.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import app.chat.group.flow.GroupChatService;
import app.lib.base.core.data.result.DataResult;
import app.message.model.MessageViewModel;
import app.poll.foreground.ForegroundPollService;
import app.rpg.repository.RpgRepository;
import com.xandroidmw.zxctsoptic.R;
import com.xd.run.app.AppStartRunner;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import server.LocalServer;
import server.RewardServer;

/**
 * The chat tab starts the polling service (IMWork); a message posted on the server afterwards comes into the
 * conversation list, shown unread (the red-packet badge of a packet not yet opened).
 */
@RunWith(AppStartRunner.class)
public class PolledMessageListTest {

    @Test
    public void polledMessageComesIntoTheListUnread() throws Exception {
        RewardServer server = ChatPageTest.startWithGuest();
        // A session whose messages come at a fixed interval: its min and max time are the same.
        RewardServer.Session session = server.addSession("chat-poll", "Chat poll");
        session.minMsgTime = 2;
        session.maxMsgTime = 2;
        server.postMessage("chat-poll", "Ann", "0", "hello");
        ChatPageTest.storeMessages("chat-poll", 1);
        HomeFragment home = ChatPageTest.openChatTab();
        RecyclerView list = HomeFragment.getHomeBinding(home).recyclerView;
        LocalServer.settle(() -> row(list, "hello") != null);

        server.postMessage("chat-poll", "Tom", "1", "red packet from Tom");
        Intent poll = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        while (poll != null && !ForegroundPollService.class.getName().equals(poll.getComponent().getClassName())) {
            poll = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        }
        assertNotNull("the chat tab starts the polling service", poll);
        ServiceController<ForegroundPollService> service =
                Robolectric.buildService(ForegroundPollService.class, poll).create().startCommand(0, 1);
        try {
            LocalServer.settle(() -> listed(home, "red packet from Tom") != null);
            MessageViewModel polled = listed(home, "red packet from Tom");
            assertNotNull(ChatPageTest.describe(list), polled);
            assertFalse("listed unread", polled.getClicked().get());
            assertEquals(Integer.valueOf(2), unread("chat-poll"));
        } finally {
            service.destroy();
        }
    }

    /** The list's message [summary], or null. */
    private static MessageViewModel listed(HomeFragment home, String summary) {
        for (Object item : home.getAdapter().getData()) {
            if (item instanceof MessageViewModel && summary.equals(((MessageViewModel) item).getSummary())) {
                return (MessageViewModel) item;
            }
        }
        return null;
    }

    /** The list's row that shows [message], or null. */
    private static View row(RecyclerView list, String message) {
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView text = list.getChildAt(i).findViewById(R.id.j00);
            if (text != null && message.contentEquals(text.getText())) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    /** The session's unread count in the local store. */
    @SuppressWarnings("unchecked")
    private static Integer unread(String sessionId) throws InterruptedException {
        GroupChatService chat = RpgRepository.Companion.getRepository().getGroupChat();
        Flow<DataResult<Integer>> unread = (Flow<DataResult<Integer>>) BuildersKt.runBlocking(
                EmptyCoroutineContext.INSTANCE, (scope, cont) -> chat.getUnreadCount(sessionId, cont));
        return ((DataResult<Integer>) BuildersKt.runBlocking(
                EmptyCoroutineContext.INSTANCE, (scope, cont) -> FlowKt.first(unread, cont))).getData();
    }
}
