// Stand-in for the crash-report library's ErrorCallback (org.crash.report).
package org.crash.report;

public interface ErrorCallback {
    void onError(String message, Exception throwable);
}
