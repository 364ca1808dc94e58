package com.mc.cpyr.chat.ui;

import static org.junit.Assert.assertEquals;

import app.data.snapshot.HomeViewModel;
import app.message.model.MessageViewModel;
import com.xd.run.app.AppStartRunner;
import java.util.List;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import org.junit.Test;
import org.junit.runner.RunWith;
import server.LocalServer;
import server.RewardServer;

/**
 * The conversation list's paging (HomeViewModel): the first page is the session's latest 20 messages, oldest
 * first; loading more from the first row's message id gives the older ones.
 */
@RunWith(AppStartRunner.class)
public class ChatPagingTest {

    @Test
    public void firstPageIsTheLatestTwentyAndMoreGivesTheOlderOnes() throws Exception {
        RewardServer server = ChatPageTest.startWithGuest();
        server.addSession("chat-paging", "Chat paging");
        for (int i = 1; i <= 25; i++) {
            server.postMessage("chat-paging", "Tom", "0", "message " + i);
        }
        ChatPageTest.storeMessages("chat-paging", 25);
        HomeViewModel model = new HomeViewModel();
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) -> model.loadConversations(cont));
        LocalServer.settle(() -> model.getSessions().getValue() != null);

        List<MessageViewModel> page = model.getSessions().getValue();
        assertEquals("chat-paging", model.getConversationId());
        assertEquals(20, page.size());
        assertEquals("message 6", page.get(0).getSummary());
        assertEquals("message 25", page.get(19).getSummary());

        model.loadMessages("chat-paging", page.get(0).getKind(), true);
        LocalServer.settle(() -> model.getMoreSessions().getValue() != null);
        page = model.getMoreSessions().getValue();
        assertEquals(5, page.size());
        assertEquals("message 1", page.get(0).getSummary());
        assertEquals("message 5", page.get(4).getSummary());
    }
}
