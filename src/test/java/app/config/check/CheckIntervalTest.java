package app.config.check;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import app.debug.AppInitializer;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.xd.run.app.AppStartRunner;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import org.junit.Test;
import org.junit.runner.RunWith;
import server.LocalServer;
import server.RewardServer;

/** The config checks that run once an interval remember when they ran: within the interval they wait. */
@RunWith(AppStartRunner.class)
public class CheckIntervalTest {

    @Test
    public void appVersionsAreFetchedOnceAnInterval() throws Exception {
        RewardServer server = LocalServer.start();
        server.reset();
        JsonArray versions = new JsonArray();
        versions.add(new JsonObject());
        server.setAppVersions(versions);
        AppVersionsWorker worker = new AppVersionsWorker();
        assertEquals(Boolean.TRUE, BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) -> worker.awaitState(cont)));
        // asked again within the hour: no new request
        assertEquals(Boolean.FALSE, BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) -> worker.awaitState(cont)));
        assertTrue(worker.getTimeout(0) < 3_600_000L);
    }

    @Test
    public void theCooldownCountsFromItsLastReset() throws Exception {
        // the gate resets the app's info only once the app has started (after the privacy agreement)
        boolean started = AppInitializer.initState.getAndSet(true);
        try {
            CooldownGate gate = new CooldownGate();
            assertEquals(3_600_000L, gate.getTimeout(0));
            BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) -> gate.awaitState(cont));
            Thread.sleep(20);
            // the next reset is due an hour after this one
            assertTrue(gate.getTimeout(0) < 3_600_000L);
            assertFalse(gate.getTimeout(0) <= 3_500_000L);
        } finally {
            AppInitializer.initState.set(started);
        }
    }
}
