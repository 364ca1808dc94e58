// Stands in for the analytics SDK's event reporter (the conversation list reports a red packet opened); records nothing.
package app.base.util.report;

import android.content.Context;

public final class StatReporter {
    private StatReporter() {}

    public static void report(Context context, String event) {}
}
