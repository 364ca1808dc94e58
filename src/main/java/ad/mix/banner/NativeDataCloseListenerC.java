/*
 * When the ad view closes, removes the view stored under the native data's ADParam from the
 * manager's views map.
 */
package ad.mix.banner;

import com.vimedia.ad.nat.NativeData;

public class NativeDataCloseListenerC implements BaseNativeAdView.CloseCallback {
    public final NativeData nativeData;
    public final NativeViewManager adManager;
    public NativeDataCloseListenerC(NativeViewManager adManager, NativeData nativeData) {
        this.adManager = adManager;
        this.nativeData = nativeData;
    }
    @Override
    public void onClose() {
        adManager.views.remove(nativeData.mADParam);
    }
}
