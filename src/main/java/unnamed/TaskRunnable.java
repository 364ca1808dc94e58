/*
 * The same dispatch as ActionRunnable with the two report calls swapped: kind 1 calls reportStatus
 * and kind 2 calls reportState.
 */
package unnamed;

import app.crash.AppInfoHelper;

public final class TaskRunnable implements Runnable {
    public static final TaskRunnable ZERO = new TaskRunnable(0);
    public static final TaskRunnable ONE = new TaskRunnable(1);
    public static final TaskRunnable TWO = new TaskRunnable(2);
    /**
     * Kind 0 does nothing, and any kind other than 0, 1 or 2 throws a NullPointerException.
     */
    public final int kind;

    public TaskRunnable(int i) {
        this.kind = i;
    }

    @Override
    public final void run() {
        int i = this.kind;
        if (i == 0) {
            return;
        }
        if (i == 1) {
            AppInfoHelper.reportStatus();
        } else if (i == 2) {
            AppInfoHelper.reportState();
        } else {
            throw null;
        }
    }
}
