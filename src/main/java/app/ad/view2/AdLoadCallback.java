/*
 * Handles the result of an ad load for one slot holder. The first returned ad is stored on the
 * holder and given a state listener that hides the placeholder hints once the ad is ready. The ad
 * is shown only when the host's context is an Activity. Show callbacks keep the outer controller's
 * videoPlaying flag in step with playback, and a failed show empties the ad container and makes
 * the hints visible again. In load mode 0, each non-empty result immediately asks the holder for
 * another ad.
 */
package app.ad.view2;

import android.app.Activity;
import android.view.View;

import java.util.List;

import app.ad.feed.AdLoader;
import app.ad.feed.AdModel;
import app.ad.manager.AdManager;

/**
 * 广告加载回调
 */
public class AdLoadCallback implements AdLoader.LoadCallback {
    
    /**
     * Holder whose ad model, hint views, container and host this callback reads and updates; it is
     * dereferenced without a null check.
     */
    public final AdSlotHolder owner;

    public AdLoadCallback(AdSlotHolder holder) {
        owner = holder;
    }

    @Override
    public void onAdLoadFailed(int code, String message) {
        // 广告加载失败，不处理
    }

    @Override
    public void onAdsLoaded(List<AdModel> ads) {
        // An empty list returns before the load-mode check, so no follow-up load is requested and
        // the holder keeps its previous ad model.
        if (ads.isEmpty()) {
            return;
        }

        // 取第一条广告
        owner.adModel = ads.get(0);

        // 设置广告状态监听
        if (owner.adModel != null) {
            // Only onReady acts; the other state events are received and ignored.
            owner.adModel.setStateListener(new AdModel.StateListener() {
                @Override
                public void onDismiss() {
                }

                @Override
                public void onError(AdModel model, String error, int code) {
                }

                @Override
                public void onReady(AdModel model) {
                    // 隐藏占位提示
                    if (owner.hintView != null) {
                        owner.hintView.setVisibility(View.INVISIBLE);
                    }
                    if (owner.subHintView != null) {
                        owner.subHintView.setVisibility(View.INVISIBLE);
                    }
                }

                @Override
                public void onViewShow(View view, AdModel model) {
                }

                @Override
                public void onViewClick(View view, AdModel model) {
                }

                @Override
                public void onDrag(AdModel model, float dragX, float dragY) {
                }
            });

            // 展示广告
            if (((DrawFeedController.ItemListener) owner.host).getHolderContext() instanceof Activity) {
                // The host is cast to the controller's item listener. With a context that is not
                // an Activity, showing is skipped, but the ready listener stays attached.
                owner.adModel.showInActivity(
                    (Activity) ((DrawFeedController.ItemListener) owner.host).getHolderContext(),
                    new AdModel.ShowCallback() {
                        @Override
                        public void onShowStart() {
                            ((DrawFeedController.ItemListener) owner.host).outer.videoPlaying = true;
                        }

                        @Override
                        public void onShowEnd() {
                            ((DrawFeedController.ItemListener) owner.host).outer.videoPlaying = false;
                        }

                        @Override
                        public void onShowFail(int errorCode, String errorMsg) {
                            // 展示失败，清理容器并恢复提示
                            ((DrawFeedController.ItemListener) owner.host).outer.videoPlaying = false;
                            // Container and hint views are null-checked one by one, so any of them
                            // may be absent.
                            if (owner.adContainer != null) {
                                owner.adContainer.removeAllViews();
                            }
                            if (owner.hintView != null) {
                                owner.hintView.setVisibility(View.VISIBLE);
                            }
                            if (owner.subHintView != null) {
                                owner.subHintView.setVisibility(View.VISIBLE);
                            }
                        }
                    }
                );
            }
        }

        // 加载下一条
        if (AdManager.getInstance().settings.loadMode == 0) {
            // Because loadAd is called from inside this callback, a later onAdsLoaded can
            // overwrite owner.adModel once that next load returns.
            owner.loadAd();
        }
    }
}
