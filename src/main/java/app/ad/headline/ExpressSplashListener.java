/*
 * Receives splash load results from the ad SDK for one ad param and reports them back to that
 * param. A loaded ad is stored in the agent's splashAdMap under the param id, where it can later
 * be looked up by that id. Errors and timeouts only mark the param as failed.
 */
package app.ad.headline;

import android.text.TextUtils;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTSplashAd;
import com.libAD.adapter.HeadlineAdapter;
import com.vimedia.ad.common.ADParam;

import app.core.base.util.DensityUtil;

public class ExpressSplashListener implements TTAdNative.SplashAdListener {
    public final ExpressSplashAgent agent;
    public final ADParam adParam;

    public ExpressSplashListener(ExpressSplashAgent agent, ADParam adParam) {
        this.agent = agent;
        this.adParam = adParam;
    }

    @Override
    public void onSplashAdLoad(TTSplashAd ttSplashAd) {
        DensityUtil.d(HeadlineAdapter.TAG,"HeadlineExpress      开屏广告请求成功");
        // A null ad counts as a load failure, so no null ad is stored in the map here.
        if(ttSplashAd==null) {
            DensityUtil.i(HeadlineAdapter.TAG,"HeadlineExpress      ttSplashAd is null");
            adParam.setStatusLoadFail("ttSplashAd is null", "ttSplashAd is null");
            return;
        }
        this.agent.splashAdMap.put(adParam.getId(),ttSplashAd);
        if (ttSplashAd.getMediaExtraInfo() != null && !TextUtils.isEmpty((String) ttSplashAd.getMediaExtraInfo().get("request_id")))
            adParam.setExtraInfo("request_id", (String) ttSplashAd.getMediaExtraInfo().get("request_id"));
        // The ad is already in the map before success is reported, so code reacting to the status
        // can find it by id.
        adParam.onDataLoaded();
        adParam.setStatusLoadSuccess();
    }

    @Override
    public void onError(int i, String s) {
        DensityUtil.i(HeadlineAdapter.TAG,"HeadlineExpress      errorCode"+i+",errorMessage="+s);
        adParam.setStatusLoadFail(i+"",s);
    }

    @Override
    public void onTimeout() {
        // A timeout has no SDK error code, so an empty code is reported with the message.
        adParam.setStatusLoadFail("","time out");
    }
}
