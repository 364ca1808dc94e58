package app.crash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.os.Build;
import java.io.File;
import java.lang.reflect.Method;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.internal.bytecode.Sandbox;
import com.xd.run.app.AppStartRunner;

/**
 * The app's start installs its crash reporter (CrashReporter, before the crash dump of ErrorDumpTask): an
 * uncaught exception on a thread writes a report file with the device and app info and the stack trace, then
 * hands the crash on to the handler that was there before the app (the system's). The report's folder and
 * name are hidden strings, so the file is looked for under the app's external files.
 */
@RunWith(CrashReportTest.Runner.class)
public class CrashReportTest {

    /** Stands for the system's default handler, there before the app starts: on Android it ends the process
     *  and never returns; here it ends the crashed thread only, so that the reporter's exit is not reached. */
    public static final class SystemHandler implements Thread.UncaughtExceptionHandler {
        public static final CountDownLatch reached = new CountDownLatch(1);

        @Override
        public void uncaughtException(Thread thread, Throwable throwable) {
            reached.countDown();
            throw new ProcessEnd();
        }
    }

    static final class ProcessEnd extends Error {
    }

    public static class Runner extends AppStartRunner {
        public Runner(Class<?> testClass) throws InitializationError {
            super(testClass);
        }

        @Override
        protected void beforeTest(Sandbox sandbox, FrameworkMethod method, Method bootstrappedMethod) throws Throwable {
            Thread.setDefaultUncaughtExceptionHandler(new SystemHandler());
            super.beforeTest(sandbox, method, bootstrappedMethod);
        }
    }

    @Test
    public void anUncaughtExceptionOnAThreadWritesTheCrashReport() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Thread worker = new Thread(() -> {
            throw new IllegalStateException("crash on a worker");
        }, "worker");
        worker.start();
        worker.join(10_000);

        assertTrue("the crash went on to the system's handler",
                ((CountDownLatch) Class.forName(SystemHandler.class.getName(), true, ClassLoader.getSystemClassLoader())
                        .getDeclaredField("reached").get(null)).await(1, TimeUnit.SECONDS));
        List<File> reports = new ArrayList<>();
        collect(app.getExternalFilesDir(""), reports);
        assertEquals(1, reports.size());
        String report = new String(Files.readAllBytes(reports.get(0).toPath()), "UTF-8");
        assertTrue(report.contains(Build.MODEL));
        assertTrue(report.contains(Build.MANUFACTURER));
        assertTrue(report.contains("IllegalStateException: crash on a worker"));
    }

    private static void collect(File dir, List<File> files) {
        File[] children = dir == null ? null : dir.listFiles();
        if (children == null) return;
        for (File child : children) {
            if (child.isDirectory()) collect(child, files);
            else files.add(child);
        }
    }
}
