/*
 * Checks that a message posted on the local server reaches the app's group chat through polling.
 * The test seeds the server, lets IMWork start the poll service, builds that service from the
 * recorded intent, waits for the status live data, then reads the chat's message list and unread
 * count through the repository's flows. The service is destroyed at the end whatever the outcome.
 */
package com.mc.cpyr.chat.work;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import app.cache.model.MessageRecord;
import app.chat.group.flow.GroupChatService;
import app.lib.base.core.data.result.DataResult;
import app.poll.foreground.ForegroundPollService;
import app.rpg.repository.RpgRepository;
import com.xd.run.app.AppStartRunner;
import java.util.List;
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

/** IMWork starts the polling service; a message posted on the server comes into the chat's list, unread. */
@RunWith(AppStartRunner.class)
public class ChatPollTest {

    @Test
    @SuppressWarnings("unchecked")
    public void polledMessageIsListedWithItsUnreadCount() throws Exception {
        RewardServer server = LocalServer.start();
        server.reset();
        server.addSession("group1", "Group 1").maxMsgTime = 2;
        server.postMessage("group1", "Tom", "1", "red packet from Tom");

        new IMWork().connect();
        // Robolectric only records a started service and does not run it, so the intent is taken
        // here and the service is built from it below.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(ForegroundPollService.class.getName(), intent.getComponent().getClassName());
        // The service gets create and then startCommand, with flags 0 and start id 1, in the order
        // the system would call them.
        ServiceController<ForegroundPollService> service =
                Robolectric.buildService(ForegroundPollService.class, intent).create().startCommand(0, 1);
        try {
            MessageRecord message = LocalServer.await(IMWork.Companion.getStatusLiveData());
            assertEquals("red packet from Tom", message.getMessage());
            assertEquals("group1", message.getSessionId());

            GroupChatService chat = RpgRepository.Companion.getRepository().getGroupChat();
            // The suspend call is made from Java through runBlocking, with the lambda passing on
            // the continuation. It yields a Flow, and FlowKt.first then takes that Flow's first
            // emission.
            Flow<DataResult<List<MessageRecord>>> messages =
                    (Flow<DataResult<List<MessageRecord>>>) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                            (scope, cont) -> chat.getMessages("group1", 0, 1, 20, cont));
            DataResult<List<MessageRecord>> list = (DataResult<List<MessageRecord>>) BuildersKt.runBlocking(
                    EmptyCoroutineContext.INSTANCE, (scope, cont) -> FlowKt.first(messages, cont));
            assertEquals(1, list.getData().size());
            assertEquals("red packet from Tom", list.getData().get(0).getMessage());

            Flow<DataResult<Integer>> unread = (Flow<DataResult<Integer>>) BuildersKt.runBlocking(
                    EmptyCoroutineContext.INSTANCE, (scope, cont) -> chat.getUnreadCount("group1", cont));
            DataResult<Integer> count = (DataResult<Integer>) BuildersKt.runBlocking(
                    EmptyCoroutineContext.INSTANCE, (scope, cont) -> FlowKt.first(unread, cont));
            // Integer.valueOf makes assertEquals compare two boxed objects, as getData returns an
            // Integer.
            assertEquals(Integer.valueOf(1), count.getData());
        } finally {
            // This sits in finally, so the service is destroyed even when an assertion above
            // fails.
            service.destroy();
        }
    }
}
