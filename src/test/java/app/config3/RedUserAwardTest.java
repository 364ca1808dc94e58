/*
 * Checks that the user made by a guest login, once saved in ConfigStore, is the user the server
 * credits when the repository fetches an ad award. Login, save and award run in that order, and
 * each coroutine call blocks through runBlocking.
 */
package app.config3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.base.result.SuccessEvent;
import app.cache.model.AdRequest;
import app.cache.model.UserInfo2;
import app.rpg.repository.RpgCallsKt;
import app.rpg.repository.RpgRepository;
import com.mc.cpyr.rgp.model.data.UserEntityResponseWrap;
import com.xd.run.app.AppStartRunner;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.flow.FlowKt;
import org.junit.Test;
import org.junit.runner.RunWith;
import server.LocalServer;
import server.RewardServer;

/** The red-packet user the app keeps (ConfigStore) is the one its ad award requests name. */
@RunWith(AppStartRunner.class)
public class RedUserAwardTest {

    @Test
    public void theKeptUserGetsTheAdAward() throws Exception {
        // The server is reset so that the award checks can read the first red user it holds.
        RewardServer server = LocalServer.start();
        server.reset();
        RpgRepository repository = RpgRepository.Companion.getRepository();
        // a guest login: the server makes the user, the app keeps it
        UserEntityResponseWrap login = (UserEntityResponseWrap) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, cont) -> repository.getRemoteSource().guestLogin(RpgCallsKt.toJson(AdRequest.Companion.load()), cont));
        UserInfo2 user = login.getData();
        assertTrue(user.hasCredentials());
        ConfigStore.INSTANCE.save(user);

        // FlowKt.first takes only the first event of the fetchAward flow. An award of "3" for
        // "video" must show up as redTicket 3 on the server's user, whose id matches the saved
        // one.
        Object event = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, cont) -> FlowKt.first(repository.fetchAward("3", "video"), cont));
        assertTrue(event instanceof SuccessEvent);
        assertEquals(3, server.redUsers().get(0).redTicket);
        assertEquals(user.getUserId(), server.redUsers().get(0).userId);
    }
}
