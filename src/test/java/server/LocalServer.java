package server;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import androidx.lifecycle.LiveData;
import java.io.IOException;
import java.io.UncheckedIOException;

/**
 * The reward server replacement for the tests and the start command: one per JVM, on a free port,
 * with the system property app.server.url pointing the app's Retrofit clients at it.
 */
public final class LocalServer {
    private static RewardServer server;

    private LocalServer() {
    }

    public static synchronized RewardServer start() {
        if (server == null) {
            try {
                server = RewardServer.start(0);
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
            System.setProperty("app.server.url", server.url());
        }
        return server;
    }

    /** Runs the main looper until [data] holds a value (the server answers on another thread); null after 10 s. */
    public static <T> T await(LiveData<T> data) throws InterruptedException {
        for (int i = 0; i < 500 && data.getValue() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        return data.getValue();
    }

    /** Runs the main looper for a while, e.g. until a refused request has come back. */
    public static void settle(java.util.function.BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }
}
