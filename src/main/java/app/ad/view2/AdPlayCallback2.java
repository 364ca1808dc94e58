/*
 * Relays playback events from an ad player to three consumers: the shared AdEventTracker, an
 * IDPAdListener that AdSdkManager holds under the ad model's key, and the feed view's own
 * listener. For each event, a map is built holding ad_id, request_id and any extras. Most tracking
 * and registered-listener calls only fire when the feed view's currentIndex equals this callback's
 * index, so only the item on screen reports. Pause skips that index check. onStart sets
 * holder.started, and onContinue requires it before it will notify the registered listener.
 */
package app.ad.view2;

import com.bytedance.sdk.dp.IDPAdListener;

import java.util.HashMap;
import java.util.Map;

import app.content.core.widget.ad.manager.AdEventTracker;
import app.content.core.widget.ad.manager.AdModel;
import app.content.core.widget.ad.manager.AdSdkManager;

/**
 * 广告播放回调
 */
public class AdPlayCallback2 implements AdModel.AdPlayListener {

    /**
     * Shared with the feed: each event reads its adModel and feedListener, and onStart writes
     * started. feedListener is cast to DrawFeedView.FeedCallback, so a listener of any other type
     * throws ClassCastException.
     */
    public final AdViewHolder holder;
    /**
     * This ad's position in the feed, compared with feedView.currentIndex to tell whether the ad
     * is the visible item.
     */
    public final int index;
    public final AdModel ad;
    /**
     * Untyped map whose entries are copied into every event map after ad_id and request_id, so an
     * extras key of the same name overwrites them.
     */
    public final Map extras;

    public AdPlayCallback2(AdViewHolder holder, int index, AdModel ad, Map extras) {
        this.holder = holder;
        this.index = index;
        this.ad = ad;
        this.extras = extras;
    }

    /**
     * No-op; readiness reaches no consumer.
     */
    @Override
    public void onReady() {
    }

    @Override
    public void onStart() {
        // Set before any index check, so a start that was not reported still lets a later continue
        // reach the registered listener.
        holder.started = true;
        // 上报开始播放
        if (holder.feedListener != null
                && ((DrawFeedView.FeedCallback) holder.feedListener).feedView.currentIndex == index) {
            AdEventTracker.getInstance().trackPlayStart(holder.adModel);
        }
        if (holder.feedListener != null) {
            ((DrawFeedView.FeedCallback) holder.feedListener).reportPlayDuration(holder.feedItem);
        }
        if (AdSdkManager.getInstance().adListeners != null && holder.adModel != null) {
            HashMap<String, Object> map = new HashMap<>();
            // ad_id and the lookup key come from holder.adModel, while request_id comes from the
            // ad passed to the constructor.
            map.put("ad_id", holder.adModel.id);
            map.put("request_id", ad.getRequestId());
            if (extras != null) {
                map.putAll(extras);
            }
            // Looked up per event rather than cached, so a listener registered or removed later is
            // picked up on the next event.
            IDPAdListener listener = AdSdkManager.getInstance().adListeners.get(holder.adModel.key);
            if (listener != null && holder.feedListener != null
                    && ((DrawFeedView.FeedCallback) holder.feedListener).feedView.currentIndex == index) {
                listener.onDPAdPlayStart(map);
            }
        }
        if (holder.feedListener != null
                && ((DrawFeedView.FeedCallback) holder.feedListener).feedView.listener != null) {
            ((DrawFeedView.FeedCallback) holder.feedListener).feedView.listener.onPlayStart();
        }
    }

    @Override
    public void onPause() {
        // 上报暂停播放
        AdEventTracker.getInstance().trackPlayPause(holder.adModel);
        // Unlike start, continue and complete, pause reaches the tracker and the registered
        // listener without any index check, so an off-screen item can report a pause.
        if (AdSdkManager.getInstance().adListeners != null && holder.adModel != null) {
            HashMap<String, Object> map = new HashMap<>();
            map.put("ad_id", holder.adModel.id);
            map.put("request_id", ad.getRequestId());
            if (extras != null) {
                map.putAll(extras);
            }
            IDPAdListener listener = AdSdkManager.getInstance().adListeners.get(holder.adModel.key);
            if (listener != null) {
                listener.onDPAdPlayPause(map);
            }
        }
        if (holder.feedListener != null
                && ((DrawFeedView.FeedCallback) holder.feedListener).feedView.listener != null) {
            ((DrawFeedView.FeedCallback) holder.feedListener).feedView.listener.onPlayPause();
        }
    }

    @Override
    public void onContinue() {
        // 上报继续播放
        if (holder.feedListener != null
                && ((DrawFeedView.FeedCallback) holder.feedListener).feedView.currentIndex == index) {
            AdEventTracker.getInstance().trackPlayContinue(holder.adModel);
        }
        // Resumes that arrive before any onStart on this holder are not passed to the registered
        // listener, though the tracker may still record them.
        if (AdSdkManager.getInstance().adListeners != null && holder.started && holder.adModel != null) {
            HashMap<String, Object> map = new HashMap<>();
            map.put("ad_id", holder.adModel.id);
            map.put("request_id", ad.getRequestId());
            if (extras != null) {
                map.putAll(extras);
            }
            IDPAdListener listener = AdSdkManager.getInstance().adListeners.get(holder.adModel.key);
            if (listener != null && holder.feedListener != null
                    && ((DrawFeedView.FeedCallback) holder.feedListener).feedView.currentIndex == index) {
                listener.onDPAdPlayContinue(map);
            }
        }
        if (holder.feedListener != null
                && ((DrawFeedView.FeedCallback) holder.feedListener).feedView.listener != null) {
            ((DrawFeedView.FeedCallback) holder.feedListener).feedView.listener.onPlayContinue();
        }
    }

    @Override
    public void onProgress(int current, int total) {
        // Each progress tick, at any current and total, is forwarded as onPageVisible. Neither
        // value is passed on.
        if (holder.feedListener != null
                && ((DrawFeedView.FeedCallback) holder.feedListener).feedView.listener != null) {
            ((DrawFeedView.FeedCallback) holder.feedListener).feedView.listener.onPageVisible();
        }
    }

    /**
     * No-op; time updates reach no consumer.
     */
    @Override
    public void onTimeUpdate(long time, long duration) {
    }

    /**
     * Same index-gated order as onStart, without touching holder.started.
     */
    @Override
    public void onComplete() {
        // 上报播放完成
        if (holder.feedListener != null
                && ((DrawFeedView.FeedCallback) holder.feedListener).feedView.currentIndex == index) {
            AdEventTracker.getInstance().trackPlayComplete(holder.adModel);
        }
        if (AdSdkManager.getInstance().adListeners != null && holder.adModel != null) {
            HashMap<String, Object> map = new HashMap<>();
            map.put("ad_id", holder.adModel.id);
            map.put("request_id", ad.getRequestId());
            if (extras != null) {
                map.putAll(extras);
            }
            IDPAdListener listener = AdSdkManager.getInstance().adListeners.get(holder.adModel.key);
            if (listener != null && holder.feedListener != null
                    && ((DrawFeedView.FeedCallback) holder.feedListener).feedView.currentIndex == index) {
                listener.onDPAdPlayComplete(map);
            }
        }
        if (holder.feedListener != null
                && ((DrawFeedView.FeedCallback) holder.feedListener).feedView.listener != null) {
            ((DrawFeedView.FeedCallback) holder.feedListener).feedView.listener.onPlayComplete();
        }
    }

    /**
     * No-op; nothing is released or unregistered here.
     */
    @Override
    public void onRelease() {
    }
}
