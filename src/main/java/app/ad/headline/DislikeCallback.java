/*
 * Handles the ad SDK's dislike dialog: picking a reason closes the ad at the param's position and
 * marks it closed, while showing or cancelling the dialog does nothing.
 */
package app.ad.headline;

import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.vimedia.ad.common.ADParam;

import app.sdk.bridge.nat.AdSdkContext;
import ad.sdk.util.display.DensityUtil;

public class DislikeCallback implements TTAdDislike.DislikeInteractionCallback{
    public final ADParam adParam;

    public DislikeCallback(ADParam adParam) {
        this.adParam = adParam;
    }

    @Override
    public void onSelected(int i, String s, boolean b) {
        // Only plaque-type ads are marked as opened before closing; other types go straight to
        // close.
        if(adParam.getOpenType().equals("plaque"))
            adParam.openSuccess();
        DensityUtil.i("SHLogUtil","adParam.getPositionName() = "+adParam.getPositionName());
        AdSdkContext.getInstance().closeAd(adParam.getPositionName());
        adParam.setStatusClosed();
    }

    @Override
    public void onShow() {

    }
    @Override
    public void onCancel() {
    }
}
