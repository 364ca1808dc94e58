/*
 * Receives player events for one ad item in the feed and turns them into changes on its
 * DrawViewHolder, such as resetting the marquee, showing or hiding cards, and setting the stop
 * flags. Start, continue and complete notices go out only when the controller's current index
 * equals this listener's position. Most events are also passed on to the controller's optional
 * video callback. Each controller access casts holder.listener to DrawFeedController.ItemListener,
 * so a non-null listener must be of that type.
 */
package app.ad.view2;

import android.view.View;

import app.ad.feed.AdModel;

/**
 * 广告播放监听器
 */
public class AdPlayListener implements AdModel.NewsFragmentCallback {

    public final DrawViewHolder holder;
    /**
     * Fixed at construction, so currentIndex is always compared against the position given then.
     */
    public final int position;

    public AdPlayListener(DrawViewHolder holder, int position) {
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onVideoPrepare(AdModel model) {
    }

    @Override
    public void onVideoPlay(AdModel model) {
        holder.resetMarquee();

        // Position 3 with currentIndex 3 sends the start notice, but currentIndex 4 does not.
        if (holder.listener != null
                && ((DrawFeedController.ItemListener) holder.listener).outer.currentIndex == position) {
            DrawViewHolder.notifyPlayStart(holder);
        }

        if (holder.listener != null) {
            ((DrawFeedController.ItemListener) holder.listener).reportPlayDuration(holder.adModel);
        }

        // 通知外部视频回调
        if (holder.listener != null
                && ((DrawFeedController.ItemListener) holder.listener).outer.videoCallback != null) {
            ((DrawFeedController.ItemListener) holder.listener).outer.videoCallback.onPrepare();
        }
    }

    @Override
    public void onVideoPause(AdModel model) {
        // Makes a later onVideoEnd clear isVideoStopped instead of calling notifyPlayPause.
        holder.isSmallCardOnly = true;
        // Counts pauses, so the first pause leaves it at 1 and the second reaches 2, resets it to
        // 0 and hides the cards and comm layout.
        holder.lastPosition++;
        if (holder.lastPosition >= 2) {
            holder.lastPosition = 0;
            holder.hideCards();
            if (holder.commLayout != null) {
                holder.commLayout.setVisibility(View.GONE);
            }
        }
        if (holder.listener != null
                && ((DrawFeedController.ItemListener) holder.listener).outer.currentIndex == position) {
            DrawViewHolder.notifyPlayComplete(holder);
        }
        if (holder.listener != null
                && ((DrawFeedController.ItemListener) holder.listener).outer.videoCallback != null) {
            ((DrawFeedController.ItemListener) holder.listener).outer.videoCallback.onStop();
        }
    }

    @Override
    public void onVideoEnd(AdModel model) {
        // Set before the branch, and cleared again in small-card mode, so onVideoResume then sends
        // a start rather than a continue notice.
        holder.isVideoStopped = true;
        if (holder.commLayout != null) {
            holder.commLayout.o0OOo000();
            holder.loadMusicAvatar(model);
        }
        if (!holder.isSmallCardOnly) {
            holder.notifyPlayPause();
        } else {
            holder.isVideoStopped = false;
        }

        if (holder.listener != null
                && ((DrawFeedController.ItemListener) holder.listener).outer.videoCallback != null) {
            ((DrawFeedController.ItemListener) holder.listener).outer.videoCallback.onStart();
        }
    }

    @Override
    public void onProgress(int progress, int cacheProgress) {
        if (holder.listener != null
                && ((DrawFeedController.ItemListener) holder.listener).outer.videoCallback != null) {
            ((DrawFeedController.ItemListener) holder.listener).outer.videoCallback.onRelease();
        }
    }

    @Override
    public void onVideoResume(AdModel model) {
        holder.resetMarquee();
        // Cards are shown again only when ad data is bound.
        if (holder.adData != null) {
            holder.showCardsForAd(holder.adData);
        }
        if (holder.listener != null
                && ((DrawFeedController.ItemListener) holder.listener).outer.currentIndex == position) {
            // A true flag here gives a continue notice and is reset, and a false one gives a start
            // notice.
            if (holder.isVideoStopped) {
                DrawViewHolder.notifyPlayContinue(holder);
                holder.isVideoStopped = false;
            } else {
                DrawViewHolder.notifyPlayStart(holder);
            }
        }

        if (holder.listener != null
                && ((DrawFeedController.ItemListener) holder.listener).outer.videoCallback != null) {
            ((DrawFeedController.ItemListener) holder.listener).outer.videoCallback.onFinish();
        }
    }

    @Override
    public void onTimeUpdate(long currentTime, long totalTime) {
        // Runs whatever the current index is, unlike the start and complete notices.
        DrawViewHolder.updateCardByProgress(holder, currentTime, totalTime);
    }
}
