/*
 * Destroys the held native ad data when the ADParam calls this callback; a null ad data is
 * skipped, so the call then does nothing.
 */
package app.ad.nativegdt;

import com.qq.e.ads.nativ.NativeUnifiedADData;
import com.vimedia.ad.common.ADParam;

import app.core.base.util.DensityUtil;

public class NativeDestroyCallback implements ADParam.o0OOo000 {
    public final NativeUnifiedADData nativeData;

    public NativeDestroyCallback(NativeUnifiedADData nativeData) {
        this.nativeData = nativeData;
    }

    @Override
    public void o0oo0000() {
        if (nativeData != null) {
            nativeData.destroy();
            DensityUtil.i("ad-gdt", "nativeUnifiedADData  destroy");
        }
    }
}
