/*
 * Relays video-ad playback events for one feed item to two places: AdEventTracker for play
 * tracking, and the IDPAdListener registered in AdSdkManager under the ad model's listenerKey.
 * Start, continue and complete act only when the feed's toTopPosition equals the holder's
 * position, while pause acts for any item. Each forwarded event carries a fresh map built from the
 * ad id, the request id and extraParams. The playing flag links the calls: continue reaches the
 * listener only after a start has been seen. Prepare, progress, error and release are ignored.
 */
package app.ad.view2;

import com.bytedance.sdk.dp.IDPAdListener;

import java.util.HashMap;
import java.util.Map;

import sdk.content.core.main.feature.ad.AdEventTracker;
import sdk.content.core.main.feature.ad.AdModel;
import sdk.content.core.main.feature.ad.AdSdkManager;

/**
 * 广告回调类
 */
public class AdPlayCallback implements AdModel.AdPlayListener {

    public final DrawViewHolder holder;
    public final Map extraParams;
    /**
     * Set by onPlayStart; no callback in this class clears it, so after one start every later
     * continue can reach the listener.
     */
    public boolean playing = false;

    public AdPlayCallback(DrawViewHolder holder, Map extraParams) {
        this.holder = holder;
        this.extraParams = extraParams;
    }

    @Override
    public void onPlayPrepare() {

    }

    @Override
    public void onPlayStart() {
        playing = true;
        // Only the item at the feed's top position is tracked; feedListener, when set, must be a
        // DrawFeedView.DrawFeedListener because it is cast. Tracking runs before the adModel null
        // check below.
        if (holder.feedListener != null
                && ((DrawFeedView.DrawFeedListener) holder.feedListener).feedView.toTopPosition == holder.position) {
            // 正在播放的埋点上报
            AdEventTracker.getInstance().trackPlayStart(holder.adModel);
        }

        if (AdSdkManager.getInstance().listeners == null || holder.adModel == null) {
            return;
        }
        // Keys from extraParams are added last and override these, e.g. extraParams {ad_id: "x"}
        // makes the listener see ad_id "x". requestInfo must be non-null here.
        Map<String, Object> data = new HashMap<>();
        data.put("ad_id", holder.adModel.id);
        data.put("request_id", holder.requestInfo.getRequestId());
        if (extraParams != null) {
            data.putAll(extraParams);
        }

        // An unregistered listenerKey makes get return null, and then nothing is forwarded.
        IDPAdListener adListener = AdSdkManager.getInstance().listeners.get(holder.adModel.listenerKey);
        if (adListener != null && holder.feedListener != null
                && ((DrawFeedView.DrawFeedListener) holder.feedListener).feedView.toTopPosition == holder.position) {
            // 正在播放的当前信息流回调
            adListener.onDPAdPlayStart(data);
        }
    }

    @Override
    public void onPlayPause() {
        // Unlike start, continue and complete, pause is tracked and forwarded with no top-position
        // check, so a scrolled-away item still reports it.
        AdEventTracker.getInstance().trackPlayPause(holder.adModel);

        if (AdSdkManager.getInstance().listeners == null || holder.adModel == null) {
            return;
        }
        Map<String, Object> data = new HashMap<>();
        data.put("ad_id", holder.adModel.id);
        data.put("request_id", holder.requestInfo.getRequestId());
        if (extraParams != null) {
            data.putAll(extraParams);
        }

        IDPAdListener adListener = AdSdkManager.getInstance().listeners.get(holder.adModel.listenerKey);
        if (adListener != null) {
            adListener.onDPAdPlayPause(data);
        }
    }

    @Override
    public void onPlayContinue() {
        if (holder.feedListener != null
                && ((DrawFeedView.DrawFeedListener) holder.feedListener).feedView.toTopPosition == holder.position) {
            // 正在播放的埋点上报
            AdEventTracker.getInstance().trackPlayContinue(holder.adModel);
        }

        // Tracking above runs regardless of playing; only the listener call needs a prior
        // onPlayStart.
        if (AdSdkManager.getInstance().listeners == null || !playing || holder.adModel == null) {
            return;
        }
        Map<String, Object> data = new HashMap<>();
        data.put("ad_id", holder.adModel.id);
        data.put("request_id", holder.requestInfo.getRequestId());
        if (extraParams != null) {
            data.putAll(extraParams);
        }

        IDPAdListener adListener = AdSdkManager.getInstance().listeners.get(holder.adModel.listenerKey);
        if (adListener != null && holder.feedListener != null
                && ((DrawFeedView.DrawFeedListener) holder.feedListener).feedView.toTopPosition == holder.position) {
            // 正在播放的当前信息流回调
            adListener.onDPAdPlayContinue(data);
        }
    }

    @Override
    public void onPlayProgress(long currentPosition, long totalDuration) {

    }

    @Override
    public void onPlayComplete() {
        if (holder.feedListener != null
                && ((DrawFeedView.DrawFeedListener) holder.feedListener).feedView.toTopPosition == holder.position) {
            // 正在播放的埋点上报
            AdEventTracker.getInstance().trackPlayComplete(holder.adModel);
        }

        if (AdSdkManager.getInstance().listeners == null || holder.adModel == null) {
            return;
        }
        Map<String, Object> data = new HashMap<>();
        data.put("ad_id", holder.adModel.id);
        data.put("request_id", holder.requestInfo.getRequestId());
        if (extraParams != null) {
            data.putAll(extraParams);
        }

        IDPAdListener adListener = AdSdkManager.getInstance().listeners.get(holder.adModel.listenerKey);
        if (adListener != null && holder.feedListener != null
                && ((DrawFeedView.DrawFeedListener) holder.feedListener).feedView.toTopPosition == holder.position) {
            // 正在播放的当前信息流回调
            adListener.onDPAdPlayComplete(data);
        }
    }

    @Override
    public void onPlayError(int what, int extra) {

    }

    @Override
    public void onPlayRelease() {

    }
}
