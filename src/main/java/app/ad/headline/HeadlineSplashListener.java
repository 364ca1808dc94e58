/*
 * Relays the SDK's splash-ad load callbacks to the owning HeadlineSplashAgent. Each callback logs
 * the outcome and ends in exactly one agent call: onSplashLoaded with the ad, or onSplashFailed.
 */
package app.ad.headline;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTSplashAd;
import com.libAD.adapter.HeadlineAdapter;
import com.vimedia.ad.common.ADParam;

import app.core.base.util.DensityUtil;

public class HeadlineSplashListener implements TTAdNative.SplashAdListener {
    public final HeadlineSplashAgent agent;

    public HeadlineSplashListener(HeadlineSplashAgent agent) {
        this.agent = agent;
    }

    @Override
    public void onError(int i, String s) {
        DensityUtil.i(HeadlineAdapter.TAG, "HeadlineSplash message="+s+",code="+i);
        // A splash event is reported to ADParam.splashTrack only while the agent's adParam is
        // null, keyed by the agent's splashId.
        if(agent.adParam==null)
            ADParam.splashTrack("headline", ADParam.EVENTStatus.LOADFAIL, agent.splashId);
        this.agent.onSplashFailed();
    }

    @Override
    public void onSplashAdLoad(TTSplashAd ttSplashAd) {
        // A null ad cannot be shown, so it takes the same failure path as onError rather than
        // reaching onSplashLoaded.
        if(ttSplashAd==null){
            if(this.agent.adParam==null)
                ADParam.splashTrack("headline", ADParam.EVENTStatus.LOADFAIL, this.agent.splashId);
            this.agent.onSplashFailed();
            return;
        }
        DensityUtil.i(HeadlineAdapter.TAG,"HeadlineSplash 开屏广告请求成功"+ttSplashAd.getInteractionType());
        if(this.agent.adParam==null)
            ADParam.splashTrack("headline", ADParam.EVENTStatus.LOADSUCC, this.agent.splashId);
        this.agent.onSplashLoaded(ttSplashAd);
    }

    @Override
    public void onTimeout() {
        // A timeout counts as a load failure, so it reports LOADFAIL and triggers onSplashFailed
        // just like an error.
        if(this.agent.adParam==null)
            ADParam.splashTrack("headline", ADParam.EVENTStatus.LOADFAIL, this.agent.splashId);
        DensityUtil.i(HeadlineAdapter.TAG,"HeadlineSplash 开屏广告加载超时");
        this.agent.onSplashFailed();
    }
}
