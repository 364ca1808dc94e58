// Stand-in for the crash-report library's ErrorReporter (org.crash.report): it holds the app's
// callback; nothing collects or uploads crashes here.
package org.crash.report;

public class ErrorReporter {
    private static ErrorCallback errorCallback;

    public static void setErrorCallback(ErrorCallback callback) {
        errorCallback = callback;
    }
}
