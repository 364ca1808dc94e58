/*
 * When the user taps the native plaque view's close control, marks the ad param as opened
 * successfully and then as closed.
 */
package app.ad.headline;

import com.vimedia.ad.common.ADParam;

import ad.mix.banner.NativePlaqueView;

public class AdCloseCallback implements NativePlaqueView.NativePlaqueClickCloseListener {
    public final ADParam adParam;

    public AdCloseCallback(ADParam adParam) {
        this.adParam = adParam;
    }

    @Override
    public void onCloseClick() {

        adParam.openSuccess();
        adParam.setStatusClosed();
    }
}
