/*
 * A Runnable that picks an AppInfoHelper report call by its kind: 0 does nothing, 1 calls
 * reportState and 2 calls reportStatus.
 */
package unnamed;

import app.crash.AppInfoHelper;

public final class ActionRunnable implements Runnable {
    public static final ActionRunnable ZERO = new ActionRunnable(0);
    public static final ActionRunnable ONE = new ActionRunnable(1);
    public static final ActionRunnable TWO = new ActionRunnable(2);
    /**
     * Fixed at construction; ZERO, ONE and TWO hold kinds 0, 1 and 2.
     */
    public final int kind;

    public ActionRunnable(int i) {
        this.kind = i;
    }

    @Override
    public final void run() {
        int i = this.kind;
        if (i == 0) {
            return;
        }
        if (i == 1) {
            AppInfoHelper.reportState();
        } else if (i == 2) {
            AppInfoHelper.reportStatus();
        } else {
            // Any other kind throws a NullPointerException.
            throw null;
        }
    }
}
