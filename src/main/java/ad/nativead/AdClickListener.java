package ad.nativead;

import android.view.View;

import ad.callback.timeout.AdShowCallback;

public final class AdClickListener implements View.OnClickListener {

    public final AdShowCallback callback;

    public AdClickListener(AdShowCallback adShowCallback) {
        this.callback = adShowCallback;
    }

    private static final void dispatchClick(AdShowCallback adShowCallback) {
        // the value is not used
        int constant = NativeAdConstants.VALUE;
        if (adShowCallback != null) {
            AdShowCallback.handleClickDefault(adShowCallback, null, 1, null);
        }
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        dispatchClick(this.callback);
    }
}
