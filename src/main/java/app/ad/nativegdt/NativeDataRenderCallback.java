/*
 * Binds a loaded native ad to the host's container and clickable views through
 * NativeViewRenderer.bindAdView, using the renderer and ad param held by its GdtNativeAdListener.
 */
package app.ad.nativegdt;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.qq.e.ads.nativ.NativeUnifiedADData;
import com.vimedia.ad.nat.NativeData;

import java.util.List;

import ad.mix.banner.NativeAdData;

public class NativeDataRenderCallback implements NativeData.Oooooo0 {
    public final GdtNativeAdListener listener;
    public final NativeUnifiedADData nativeData;
    public final NativeAdData adData;

    public NativeDataRenderCallback(GdtNativeAdListener listener, NativeUnifiedADData nativeData, NativeAdData adData) {
        this.listener = listener;
        this.nativeData = nativeData;
        this.adData = adData;
    }

    @Override
    public void o0oo0000(final ViewGroup group, final List<View> list, FrameLayout.LayoutParams layoutParams) {
        ViewGroup parent = (ViewGroup) group.getParent();
        // the container has to be attached before binding; retry shortly
        if(parent == null) {
            // When the container has no parent yet, DelayedRenderTask checks once more after 200
            // ms and gives up if the container is still detached.
            group.postDelayed(new DelayedRenderTask(this, group, list), 200);
        }else
            NativeViewRenderer.bindAdView(listener.closeCallback, group, list, nativeData, listener.adParam, adData);
    }
}
