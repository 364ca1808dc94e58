// Small working replacement for Tencent mars-xlog's Log (com.tencent.mars.xlog), which no registry
// here serves (its appender is native code). It keeps the members the app calls: the console
// switch, and flush/close of the appender. Nothing in the app writes through this class, so the
// appender holds no file; flushing has nothing to write and closing marks it closed.
package com.tencent.mars.xlog;

public class Log {
    private static volatile boolean consoleLogOpen;
    private static volatile boolean appenderOpen = true;

    public static void setConsoleLogOpen(boolean open) {
        consoleLogOpen = open;
    }

    public static void appenderFlushSync(boolean isSync) {
        if (consoleLogOpen) {
            System.out.flush();
        }
    }

    public static void appenderClose() {
        appenderOpen = false;
    }
}
