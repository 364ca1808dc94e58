/*
 * Close callback that drops a native ad view from the NativeViewManager registry, keyed by the
 * ADParam of the ad data it was built with.
 */
package ad.mix.banner;

import com.vimedia.ad.nat.NativeData;

public class AdCloseHandler implements BaseNativeAdView.CloseCallback {
    public final NativeViewManager manager;
    public final NativeData nativeData;

    @Override
    public void onClose() {
        manager.views.remove(nativeData.mADParam);
    }

    public AdCloseHandler(NativeViewManager nativeViewManager, NativeData nativeData) {
        manager = nativeViewManager;
        this.nativeData = nativeData;
    }


}
