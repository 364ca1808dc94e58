package app.base;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import androidx.appcompat.app.AppCompatActivity;
import com.xd.run.app.AppStartRunner;
import java.io.File;
import java.nio.file.Files;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * The log dump the app's start registers (LogDumpCallbacks): when its last screen is destroyed, the xlog files
 * of the app's files folder are copied into the external cache's "logs" folder, where they can be read.
 */
@RunWith(AppStartRunner.class)
public class LogDumpTest {

    public static class Screen extends AppCompatActivity {
    }

    @Test
    public void closingTheLastScreenCopiesTheLogFilesOut() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // a log file as the xlog appender leaves it (the xlog stand-in writes none)
        byte[] log = "log line\n".getBytes("UTF-8");
        Files.write(new File(app.getFilesDir(), "app_20261219.xlog").toPath(), log);

        Robolectric.buildActivity(Screen.class).setup().pause().stop().destroy();
        File copy = new File(new File(app.getExternalCacheDir(), "logs"), "app_20261219.xlog");
        for (int i = 0; i < 100 && copy.length() < log.length; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }

        assertTrue("the log was copied out", copy.exists());
        assertArrayEquals(log, Files.readAllBytes(copy.toPath()));
    }
}
