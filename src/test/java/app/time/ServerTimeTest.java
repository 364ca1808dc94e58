package app.time;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.os.Looper;
import com.xd.run.app.AppStartRunner;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import server.LocalServer;

/**
 * The server-time job: OpenTimeManager has WorkManager run ServerTimeWorker, which reads the server's clock
 * (the Date of the server replacement's answer) and keeps it; the first-active stamp taken before any server
 * time was known gets its server time filled in.
 */
@RunWith(AppStartRunner.class)
public class ServerTimeTest {

    @Test
    public void theWorkerKeepsTheServerTime() throws Exception {
        LocalServer.start();
        networkUp();
        OpenTimeManager manager = OpenTimeManager.getInstance();

        manager.scheduleServerTimeSync();
        for (int i = 0; i < 200 && manager.getFirstActiveAt().getServerTime() <= 0; i++) {
            networkUp();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(100);
        }

        assertTrue("server time kept", manager.currentServerTime() > 0);
        assertTrue("first-active stamp filled in", manager.getFirstActiveAt().getServerTime() > 0);
    }

    /**
     * The job waits for a validated network (WorkManager's CONNECTED on API 26+): the device's network comes up.
     * Said again while waiting, as WorkManager's network tracker may register after the first word.
     */
    static void networkUp() {
        ConnectivityManager cm = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        NetworkCapabilities caps = ShadowNetworkCapabilities.newInstance();
        shadowOf(caps).addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
        shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
        Network network = cm.getActiveNetwork();
        shadowOf(cm).setNetworkCapabilities(network, caps);
        for (ConnectivityManager.NetworkCallback callback : shadowOf(cm).getNetworkCallbacks()) {
            callback.onCapabilitiesChanged(network, caps);
        }
    }
}
