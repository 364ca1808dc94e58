/*
 * Callbacks that a DrawFeedView hands to its news fragment; every method reads and writes that
 * view's fields directly. scrollToNext moves the pager one page forward unless an ad, dialog or
 * pause blocks it. onPageVisible shows a first-run guide on the first page. reportPlayDuration
 * sends one play-duration event for the first page, then marks it reported. The rest swap in
 * updated video data, open the more dialog and pick a context.
 */
package app.ad.view2;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import app.ad.dialog.MoreDialog;
import app.ad.log.TrackEvent;
import app.ad.model.FeedItem;
import app.ad.model.VideoModel;
import app.ad.prefs.DrawVideoPrefs;
import app.ad.settings.SettingsManager;
import app.core.widget.DrawGuideView;
import base.report.event.util.ReportUtils;

import java.util.Map;

public class DrawFeedListener implements NewsFragmentCallback.Listener {
    public final DrawFeedView owner;

    public DrawFeedListener(DrawFeedView feedView) {
        owner = feedView;
    }

    @Override
    public void scrollToNext(boolean force) {
        // Each guard below returns without scrolling: a pending ad, a paused ad holder, a showing
        // more dialog, or a paused view.
        if (owner.pendingAd != null) {
            return;
        }
        if (owner.adHolder != null && owner.adPaused) {
            return;
        }
        Dialog dialog = owner.moreDialog;
        if (dialog != null && dialog.isShowing()) {
            return;
        }
        if (owner.paused) {
            return;
        }
        // Scrolls only when forced or when the auto-next setting equals 1, and never past the end:
        // with 5 items and current index 4 the target is 5, which is not below 5, so nothing
        // moves.
        if ((force || SettingsManager.getInstance().settings.drawAutoNext == 1) && owner.viewPager != null && owner.viewPager.getAdapter() != null) {
            int itemCount = owner.viewPager.getAdapter().Oooo();
            int currentItem = owner.viewPager.getCurrentItem() + 1;
            if (currentItem < itemCount) {
                owner.viewPager.o0OOO000(currentItem, true);
            }
        }
    }

    @Override
    public void onPageVisible() {
        DrawFeedView feedView = owner;
        feedView.pageVisible = true;
        // Guide handling runs only while the pager sits on the first page.
        if (feedView.viewPager != null && owner.viewPager.getCurrentItem() == 0) {
            if (!owner.canShowFirstDraw()) {
                return;
            }
            // 双重检查创建单例
            if (DrawVideoPrefs.instance == null) {
                synchronized (DrawVideoPrefs.class) {
                    if (DrawVideoPrefs.instance == null) {
                        DrawVideoPrefs.instance = new DrawVideoPrefs();
                    }
                }
            }
            DrawVideoPrefs videoPrefs = DrawVideoPrefs.instance;
            // The flag is read before it is set, so the guide branch below runs only on the first
            // visit; the stored has_draw_video value makes later visits skip it.
            boolean hasShown = videoPrefs.hasDrawVideo;
            if (!hasShown) {
                videoPrefs.hasDrawVideo = true;
                videoPrefs.spStore.sp.edit().putBoolean("has_draw_video", true).apply();
            }
            if (!hasShown) {
                // The flag is already saved at this point, so if the params turn the guide off, it
                // is not offered on any later visit either.
                if (owner.drawParams != null && !owner.drawParams.mIsShowGuide) {
                    return;
                }
                try {
                    // The null check keeps this feed view from creating and showing a second guide
                    // view.
                    if (owner.guideHelper == null) {
                        owner.guideHelper = new DrawGuideView(owner.getAppContext());
                        owner.guideHelper.setListener(new DrawGuideListener(this));
                        DrawFeedView guideOwner = owner;
                        guideOwner.guideHelper.show(true, (ViewGroup) guideOwner.guideContainer);
                    }
                } catch (Throwable th) {
                }
            }
        }
    }

    @Override
    public void reportPlayDuration(Object service) {
        FeedItem feedItem;
        if (owner.reported) {
            return;
        }
        // An event is built only for the first page with a recorded start time; otherwise nothing
        // is sent, but the reset at the end still runs.
        if (owner.viewPager.getCurrentItem() == 0 && owner.playStartTime > 0) {
            // Milliseconds since play began, e.g. a start of 10000 and a current time of 13500
            // give 3500.
            long duration = System.currentTimeMillis() - owner.playStartTime;
            String playType = "other";
            if (service instanceof FeedItem) {
                String videoSource = getVideoSource((FeedItem) service);
                playType = videoSource;
            }
            // The cache reason is sent only for cached plays; every other play type sends the
            // literal string "null".
            String cacheReason = "cache_video".equals(playType) ? owner.cacheReason : "null";
            String logTag = owner.logTag;
            String sourceRef = owner.sourceRef;
            int sceneType = owner.sceneType;
            int tabType = owner.tabType;
            FeedState feedState = owner.feedState;
            Map map = feedState != null ? feedState.extraParams : null;
            // A null service sends no event.
            if (service != null) {
                String feedType = null;
                if (service instanceof FeedItem) {
                    feedItem = (FeedItem) service;
                } else {
                    feedItem = null;
                }
                String categoryName = ReportUtils.getCategoryName(sceneType, tabType);
                String enterFrom = ReportUtils.getEnterFrom(feedItem, sceneType, tabType);
                String listEntrance = ReportUtils.getListEntrance(sceneType, tabType);
                // Live is checked before ad, and ad before video; a service that is not a FeedItem
                // is counted as ads.
                if (service instanceof FeedItem) {
                    FeedItem feedItem2 = (FeedItem) service;
                    if (feedItem2.isLive()) {
                        feedType = "live";
                    } else if (feedItem2.isAd()) {
                        feedType = "ads";
                    } else {
                        feedType = "video";
                    }
                } else {
                    feedType = "ads";
                }
                TrackEvent trackEvent2 = new TrackEvent(logTag, "video_play_draw_first", sourceRef, map);
                // Services that are not FeedItems report zero for the group id, item id and group
                // source.
                trackEvent2.putLong("group_id", service instanceof FeedItem ? ((FeedItem) service).groupId : 0L);
                trackEvent2.putLong("item_id", service instanceof FeedItem ? ((FeedItem) service).itemId : 0L);
                trackEvent2.putString("feed_type", feedType);
                trackEvent2.putInt("group_source", service instanceof FeedItem ? ((FeedItem) service).groupSource : 0);
                trackEvent2.putString("category_name", categoryName);
                trackEvent2.putString("enter_from", enterFrom);
                trackEvent2.putString("position", "detail");
                trackEvent2.putLong("duration", duration);
                trackEvent2.putString("list_entrance", listEntrance);
                trackEvent2.putString("video_play_type", playType);
                trackEvent2.putString("cache_play_reason", cacheReason);
                trackEvent2.putString("scene_type", ReportUtils.getSceneType(sceneType));
                trackEvent2.putString("component_type", ReportUtils.getComponentType(sceneType));
                if (service instanceof FeedItem) {
                    trackEvent2.putString("category_server", ((FeedItem) service).categoryServer);
                }
                trackEvent2.send();
            }
        }
        // The start time is cleared and reported is set on every path past the first check, so
        // later calls return at once while reported stays true.
        owner.playStartTime = -1L;
        owner.reported = true;
    }

    @Override
    public void updateVideoData(VideoModel videoModel) {
        try {
            if (owner.feedAdapter == null) {
                return;
            }
            // Scans the adapter items in order and replaces the video model of the first item
            // whose videoId matches, then stops; an empty incoming videoId matches nothing.
            int count = owner.feedAdapter.getCount();
            for (int i = 0; i < count; i++) {
                Object item = owner.feedAdapter.getItem(i);
                if (item instanceof FeedItem) {
                    FeedItem feedItem = (FeedItem) item;
                    if (feedItem.videoModel != null && !TextUtils.isEmpty(videoModel.videoId) && videoModel.videoId.equals(feedItem.videoModel.videoId)) {
                        feedItem.videoModel = videoModel;
                        return;
                    }
                }
            }
        } catch (Throwable th) {
        }
    }

    /**
     * The check order decides ties: fromOutside wins, then membership in the cache list, then
     * identity with the preload item. After those, an item missing from the remote list, or any
     * item when that list is null, counts as online, and one found in it counts as outside.
     * Non-video items give "other".
     */
    public String getVideoSource(FeedItem feedItem) {
        if (feedItem.isVideo()) {
            if (feedItem.fromOutside) {
                return "outside_video";
            } else if (owner.cacheList.contains(feedItem)) {
                return "cache_video";
            } else if (owner.preloadItem == feedItem) {
                return "preload_video";
            } else if (owner.remoteList == null || !owner.remoteList.contains(feedItem)) {
                return "online_video";
            } else {
                return "outside_video";
            }
        }
        return "other";
    }

    public void showMoreDialog(View view, final FeedItem item) {
        // While a more dialog is already showing, this call does nothing, so dialogs never stack.
        if (owner.moreDialog != null && owner.moreDialog.isShowing()) {
            return;
        }
        owner.moreDialog = new MoreDialog(owner.getActivity());
        owner.moreDialog.listener = new MoreDialogListener(this);
        // The scene option is disabled when sceneType is 2; the item option is enabled only when
        // an item is passed.
        owner.moreDialog.setSceneEnabled(owner.sceneType != 2 ? true : false);
        owner.moreDialog.setItemEnabled(item != null ? true : false);
        owner.moreDialog.show();
    }

    @Override
    public Context resolveContext() {
        // The activity is used when present, and the application context otherwise.
        Context activity = owner.getActivity();
        if (activity == null) {
            activity = owner.getAppContext();
        }
        return activity;
    }
}
