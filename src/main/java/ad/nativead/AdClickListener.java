/*
 * Turns a view click into a call to onClick(null) on the held show callback.
 */
package ad.nativead;

import android.view.View;

import ad.callback.timeout.AdShowCallback;

public final class AdClickListener implements View.OnClickListener {

    public final AdShowCallback callback;

    public AdClickListener(AdShowCallback adShowCallback) {
        this.callback = adShowCallback;
    }

    /**
     * With a null callback, clicks are ignored instead of throwing, so the listener can be built
     * without one.
     */
    private static final void dispatchClick(AdShowCallback adShowCallback) {
        if (adShowCallback != null) {
            adShowCallback.onClick(null);
        }
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        dispatchClick(this.callback);
    }
}
