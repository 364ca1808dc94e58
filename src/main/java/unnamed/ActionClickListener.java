/*
 * A click listener whose behavior is chosen by an integer kind; the shared ZERO, ONE and TWO
 * instances hold kinds 0, 1 and 2, and clicking any of them has no effect.
 */
package unnamed;

import android.view.View;

public final class ActionClickListener implements View.OnClickListener {
    public static final ActionClickListener ZERO = new ActionClickListener(0);
    public static final ActionClickListener ONE = new ActionClickListener(1);
    public static final ActionClickListener TWO = new ActionClickListener(2);
    public final int kind;

    public ActionClickListener(int i) {
        this.kind = i;
    }

    @Override
    public final void onClick(View view) {
        // Kinds 0 to 2 do nothing; any other kind is invalid.
        int i = this.kind;
        if (i == 0 || i == 1) {
            return;
        }
        if (i != 2) {
            // throw null raises a NullPointerException for any kind other than 0, 1 or 2.
            throw null;
        }
    }
}
