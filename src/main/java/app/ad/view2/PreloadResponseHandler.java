/*
 * Handles the reply to a feed preload request: it takes the first returned item and its raw JSON,
 * stores the JSON Base64-encoded together with an expiry time in the owner's preferences, and
 * starts a video preload for that item. Both outcomes clear the owner's loading flag so another
 * request can be made.
 */
package app.ad.view2;

import android.util.Base64;

import com.bytedance.sdk.dp.core.vod.DPVodManager;

import org.json.JSONObject;

import java.util.List;

import sdk.content.core.main.feature.model.FeedItem;
import sdk.content.core.main.feature.net.SceneResult;
import sdk.content.core.main.feature.response.DataBinderMapper;
import sdk.content.core.main.feature.settings.SettingsManager;

/**
 * 预请求结果分析
 */
public class PreloadResponseHandler implements SceneResult {

    public final PreloadManager owner;

    public PreloadResponseHandler(PreloadManager owner) {
        this.owner = owner;
    }

    @Override
    public void onSuccess(Object o) {
        DataBinderMapper response = (DataBinderMapper) o;
        // Cleared before any check, so an empty or unusable reply still ends the in-flight state.
        owner.loading = false;
        if (response != null && response.isSuccess()) {
            List<?> items = response.getItems();
            if (items.isEmpty()) {
                return;
            }

            try {
                JSONObject jsonObject = response.data.optJSONObject(0);
                if (jsonObject == null) {
                    return;
                }
                owner.feedItem = (FeedItem) response.getItems().get(0);
                if (owner.feedItem == null) {
                    return;
                }

                int cacheTime = SettingsManager.getInstance().config.cacheMinutes;
                // A negative setting falls back to one day: 1440 minutes times 60 times 1000 gives
                // 86,400,000 ms added to the current time; the long literals make the
                // multiplication long, so large minute values do not overflow int.
                if (cacheTime < 0) {
                    cacheTime = 24 * 60;
                }
                owner.expireTime = System.currentTimeMillis() + cacheTime * 60L * 1000L;
                String jsonData = Base64.encodeToString(jsonObject.toString().getBytes(), Base64.DEFAULT);
                owner.storage.prefs.edit().putString("data", jsonData).apply();
                owner.storage.prefs.edit().putLong("time", owner.expireTime).apply();
                DPVodManager.preload(owner.feedItem, owner.getPreloadParams());
            } catch (Throwable ignored) {
                // 预加载失败不回调
            }

        }

    }

    @Override
    public void onFailure(int code, String msg, Object o) {
        DataBinderMapper response = (DataBinderMapper) o;
        owner.loading = false;
    }
}
