/*
 * A single shared listener for the ByteDance DP SDK's initialisation. When the SDK reports
 * completion, it logs the flag and posts it to DpSdkHelper's init-result holder.
 */
package app.ads.cpu;

import com.bytedance.sdk.dp.DPSdkConfig;

import app.crypto.base64.Base64Decryptor;
import app.log.LogHelper;
import app.auth.fragment.ScreenTagProvider;

import kotlin.jvm.internal.Intrinsics;
import app.strings.lookup.codes.decoder.StringDecoder;

public final class SdkInitListener implements DPSdkConfig.InitListener {
    public static final SdkInitListener INSTANCE = new SdkInitListener();

    @Override
    public final void onInitComplete(boolean z) {
        DpSdkHelper dpSdkHelper = DpSdkHelper.INSTANCE;
        LogHelper.info(ScreenTagProvider.INSTANCE, StringDecoder.decode(new byte[]{}, 137), Intrinsics.stringPlus(Base64Decryptor.decodeBase64(new byte[]{}, 45), z));
        // The flag is posted whether init succeeded or failed, so readers of the holder see both
        // outcomes.
        dpSdkHelper.getInitResult().postValue(z);
    }
}
