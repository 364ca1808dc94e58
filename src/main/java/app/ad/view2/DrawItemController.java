/*
 * Drives one ad page in a vertical swipe feed, from binding a recycled item view to tearing it
 * down. bindItem and onBind reset the per-item flags and look up the views. onBind loads the ad
 * when none is held and otherwise calls bindView, which fills the small card, big card and
 * end-card overlay. setupVideo then plays the ad's custom video in the player or, for non-video
 * ads, puts the ad's own view into adFrame. The host then calls onSelected, onResume, onPause and
 * onStop as the page comes and goes, and onRecycle at the end. Player callbacks reveal the cards
 * at fixed progress points and report start, pause, continue, finish and error to the ad's
 * CustomizeVideo, to AdEventTracker and to any registered IDPAdListener.
 */
package app.ad.view2;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bytedance.sdk.dp.DPWidgetDrawParams;
import com.bytedance.sdk.dp.IDPAdListener;
import com.bytedance.sdk.dp.R;
import com.bytedance.sdk.dp.core.view.DPCircleImage;
import com.bytedance.sdk.dp.core.view.DPDrawAdCommLayout;
import com.bytedance.sdk.dp.core.vod.DPPlayerView;
import com.bytedance.sdk.dp.proguard.bg.s_2;
import com.bytedance.sdk.openadsdk.TTFeedAd;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import app.ad.bus.BusEvent;
import app.ad.bus.BusListener;
import app.ad.bus.EventCenter;
import app.ad.core.AdEventTracker;
import app.ad.core.AdInfo;
import app.ad.core.AdModel;
import app.ad.core.AdRequest;
import app.ad.core.AdSdkManager;
import app.ad.events.VisibilityEvent;
import app.ad.image.ImageRequest;
import app.ad.log.AdLogEvent;
import app.ad.model.DrawFeedItem;
import app.ad.settings.SceneResult;
import app.ad.util.AppGlobals;
import app.ad.util.NewsLog;
import app.ad.util.ScreenUtils;
import app.ad.video.CustomVideoAd;
import app.vod.listener.VideoPlayerCallback;
import common.outline.Outline;

/**
 * The host drives it through the VideoViewCallback overrides. Most state lives in public flags
 * that the bind methods reset, so an instance can be reused for another item.
 */
public class DrawItemController extends VideoViewCallback {
   /**
    * Set by onPause and cleared by onPrepared. While set, a -41 state change is not reported as a
    * continue, so returning from onPause does not look like a resume.
    */
   public boolean isVideoPaused;
   public AdModel adModel;
   public FrameLayout overLayout;
   public int position;
   public ImageView playIcon;
   /**
    * One-shot guard for revealing the big card in updateProgressButtons. It is cleared by
    * resetState on each bind and pause.
    */
   public boolean isBigCardShown;
   public DPCircleImage avatarView;
   /**
    * Set when playback is paused by the player (-42) or by onPause. It is cleared on prepare,
    * complete and a reported continue. It gates the continue report and keeps onPause from saving
    * progress and notifying a second time.
    */
   public boolean isVideoStopped;
   public boolean isVideoStarted;
   public View adView;
   public boolean isSmallCardShown;
   public ImageView overIcon;
   /**
    * Highest progress reported for this item. It is never lowered by onProgress, is set to the
    * full duration on completion, and is reset to 0 on each bind.
    */
   public long playPosition;
   public DPDrawAdCommLayout commLayout;
   public Animation fadeInAnimation;
   public DrawFeedItem feedItem;
   public Animation extraAnimation;
   /**
    * While true, updateProgressButtons never shows the big card. In this class it is only cleared,
    * by onBind.
    */
   public boolean isBigCardFixed;
   public FrameLayout adFrame;
   public TextView descView;
   public LinearLayout sourceLayout;
   public boolean isSmallCardStarted;
   public TextView titleView;
   public Button bigCardButton;
   /**
    * Must be true when the player reports prepared, or onPrepared calls oOoOo00 and returns
    * without any start report. Only resumeVideo sets it.
    */
   public boolean isPlayRequested;
   public Button overlayButton;
   public Button smallCardButton;
   public ViewGroup bigCardLayout;
   public int lastPosition;
   public ImageView coverView;
   public DPPlayerView videoPlayer;
   /**
    * Set by end-card modes 0 and 2 after completion. While set, onResume does not restart the
    * video, onPause skips saving progress, and -42 state changes are ignored. onSelected on a
    * non-video ad rebuilds the controls and clears it.
    */
   public boolean isSmallCardOnly;
   /**
    * Written by onStop and read by onResume, possibly from another thread, hence volatile. A
    * resume only restarts the video when a stop came first.
    */
   public volatile boolean isPendingResume;
   public View adContainerView;
   public ViewGroup smallCardLayout;
   /**
    * Becomes true on first render or prepare. onRecycle reports a video break only if playback got
    * that far.
    */
   public volatile boolean hasPlayed;
   public RelativeLayout adBtnLayout;
   public ViewGroup adParentLayout;
   /**
    * Tracks whether this page is on screen. setupVideo starts playback at once only when this is
    * true and the page is the feed's current index.
    */
   public boolean isPageVisible = false;
   public boolean isRecycled = false;
   /**
    * Set only when the end-card countdown scrolls to the next page. It goes into the ad_slidedown
    * parameter as 1 or 0 and is cleared after that event is sent.
    */
   public boolean isSlideDown = false;
   /**
    * Limits end-card refresh and slide-down events to one per selection. onSelected, bindItem and
    * onBind clear it.
    */
   public boolean isSlideEventSent = false;
   /**
    * Runs the end-card countdown started in onComplete. onPause resets it, onStop stops it,
    * onResume resumes it, and onRecycle resets it and drops its listener.
    */
   public final VideoListenerHolder videoListenerHolder = new VideoListenerHolder();
   /**
    * Actions the countdown holder fires when its delay ends. Mode 1 uses the end-card click and
    * mode 2 the slide to the next page.
    */
   public final VideoListenerHolder.VideoListener videoListener = new VideoListenerHolder.VideoListener() {
      // Clicking the overlay runs the same ReplayClickListener that bindView attached to it.
      @Override
      public void performEndCardClick() {
         if (DrawItemController.this.overLayout != null) {
            DrawItemController.this.overLayout.performClick();
         }
      }

      // Sets isSlideDown before scrolling, so the slide-down event that follows reports 1 instead
      // of 0.
      @Override
      public void slideToNext() {
         if (DrawItemController.this.drawListener != null) {
            DrawItemController.this.isSlideDown = true;
            ((DrawFeedView.DrawFeedListener) DrawItemController.this.drawListener).scrollToNext(true);
         }
      }
   };
   /**
    * Scene passed to DrawFeedView.computeBottomOffset together with the params' bottom offset.
    */
   public int sceneType;
   /**
    * Key for the tracker calls, for the SDK load request and for finding this ad's IDPAdListener
    * through its listenerKey.
    */
   public AdInfo adDataKey;
   /**
    * Always cast to DrawFeedView.DrawFeedListener where used. Through it the code reaches the
    * feed's current index, its video listener and the scroll and report calls.
    */
   public DrawItemHost.DrawListener drawListener;
   public DPWidgetDrawParams drawParams;

   /**
    * Only stores its arguments. Views are looked up later, in bindItem or onBind.
    */
   public DrawItemController(int scene, AdInfo dataKey, DrawItemHost.DrawListener listener, DPWidgetDrawParams params) {
      this.sceneType = scene;
      this.adDataKey = dataKey;
      this.drawListener = listener;
      this.drawParams = params;
   }

   /**
    * Forwards the attach only once an ad model is held; before the load finishes this does
    * nothing.
    */
   @Override
   public void onAttach(Activity activity, AdModel.AdAttachHost host) {
      AdModel m = this.adModel;
      if (m != null) {
         m.attach(activity, host);
      }

   }

   /**
    * Resets the playback and slide flags and caches the item's views. Unlike onBind it leaves
    * isBigCardFixed and the card flags alone, and it neither loads nor binds the ad.
    */
   @Override
   public void bindItem(Object data, int position, View convertView) {
      this.feedItem = (DrawFeedItem) data;
      this.position = position;
      this.isRecycled = false;
      this.lastPosition = 0;
      this.playPosition = 0L;
      this.isPlayRequested = false;
      this.hasPlayed = false;
      this.isSlideDown = false;
      this.isSlideEventSent = false;
      this.playIcon = (ImageView) convertView.findViewById(R.id.ttdp_draw_item_video_ad_play);
      this.coverView = (ImageView) convertView.findViewById(R.id.ttdp_draw_item_video_ad_cover);
      this.videoPlayer = (DPPlayerView) convertView.findViewById(R.id.ttdp_draw_item_ad_player);
      this.adFrame = (FrameLayout) convertView.findViewById(R.id.ttdp_draw_item_ad_frame);
      this.commLayout = (DPDrawAdCommLayout) convertView.findViewById(R.id.ttdp_draw_item_ad_comm_layout);
      this.smallCardLayout = (ViewGroup) convertView.findViewById(R.id.ttdp_draw_item_video_ad_small_card_layout);
      this.bigCardLayout = (ViewGroup) convertView.findViewById(R.id.ttdp_draw_item_video_ad_big_card_layout);
      this.overLayout = (FrameLayout) convertView.findViewById(R.id.ttdp_draw_item_video_ad_over_layout);
   }

   /**
    * Full bind: it resets state, positions the cards above the bottom offset, then either requests
    * the ad or binds the ad it already holds.
    */
   @Override
   public void onBind(boolean isAttachedToWindow, Object data, int position, View convertView) {
      DrawFeedItem feedItem = (DrawFeedItem) data;
      // videoPlayer.o0oo0000 is called only when the item view is already attached to the window.
      if (isAttachedToWindow) {
         this.videoPlayer.o0oo0000();
      }

      this.feedItem = feedItem;
      this.position = position;
      this.isRecycled = false;
      this.lastPosition = 0;
      this.playPosition = 0L;
      this.isPlayRequested = false;
      this.hasPlayed = false;
      this.isBigCardFixed = false;
      this.isSlideDown = false;
      this.isSlideEventSent = false;
      // Clears the card-reveal guards so updateProgressButtons can show the button row and big
      // card again for this item.
      this.resetState();
      // The offset is in dp: it goes to commLayout as is and is converted to pixels for the
      // margins. A negative result is clamped to 0.
      int offset = DrawFeedView.computeBottomOffset(this.sceneType, this.drawParams.mBottomOffset);
      this.commLayout.Ooooo00(offset);
      int bottomMargin = ScreenUtils.dp2px((float) offset);
      if (bottomMargin < 0) {
         bottomMargin = 0;
      }

      // Refreshes the cached screen size before screenHeight is read for the clamp.
      ScreenUtils.initScreen(AppGlobals.context);
      // The margin is capped at half the screen height. For example, a 2000 px offset on a 1920 px
      // screen becomes 960 px, which puts the small card at dp2px(36) + 960 and the big card at
      // dp2px(12) + 960.
      bottomMargin = Math.min(bottomMargin, ScreenUtils.screenHeight / 2);
      ViewGroup.MarginLayoutParams smallParams = (ViewGroup.MarginLayoutParams) this.smallCardLayout.getLayoutParams();
      smallParams.bottomMargin = ScreenUtils.dp2px(36.0F) + bottomMargin;
      this.smallCardLayout.setLayoutParams(smallParams);
      ViewGroup.MarginLayoutParams bigParams = (ViewGroup.MarginLayoutParams) this.bigCardLayout.getLayoutParams();
      bigParams.bottomMargin = ScreenUtils.dp2px(12.0F) + bottomMargin;
      this.bigCardLayout.setLayoutParams(bigParams);
      this.commLayout.setClickDrawListener(this.drawListener);
      // With no model, an SDK load is started and its callback gets this controller and the
      // position. The feed item's extraFlag is copied into the request.
      if (this.adModel == null) {
         AdRequest request = new AdRequest();
         request.flag = this.feedItem.extraFlag;
         AdSdkManager.getInstance().loadAd(this.adDataKey, request, new AdRequestCallback(this, position));
      } else {
         this.bindView(position);
      }

   }

   /**
    * Marks the page hidden and stops the end-card countdown. It also clears isPlayRequested, so a
    * player that becomes prepared while stopped calls oOoOo00 instead of starting. The
    * pending-resume flag lets the next onResume restart playback.
    */
   @Override
   public void onStop() {
      this.isPageVisible = false;
      this.videoListenerHolder.stop();
      this.isPlayRequested = false;
      this.isPendingResume = true;
      // The player is only touched when it exists and its oOOo0oO check returns true.
      if (this.videoPlayer != null && this.videoPlayer.oOOo0oO()) {
         this.videoPlayer.o0OOO000();
         this.playIcon.clearAnimation();
      }

   }

   /**
    * Resumes playback only after an onStop. It also needs the countdown not stopped, a video ad,
    * and the page not in small-card-only mode.
    */
   @Override
   public void onResume() {
      this.isPageVisible = true;
      if (this.isPendingResume && this.videoPlayer != null) {
         this.isPendingResume = false;
         if (!this.videoListenerHolder.isStopped && this.isVideoAd(this.adModel) && !this.isSmallCardOnly) {
            this.resumeVideo();
         }
      }

      // The countdown is resumed on every resume of a video ad, whether or not playback was
      // restarted.
      if (this.isVideoAd(this.adModel)) {
         this.videoListenerHolder.resume();
      }

   }

   /**
    * The two ad types are handled differently. A non-video ad has its EmptyView child removed, and
    * the view and its parent are kept so onSelected can put it back. A video ad has playback
    * halted, animations and cards cleared, and progress saved.
    */
   @Override
   public void onPause() {
      this.isPageVisible = false;
      if (!this.isVideoAd(this.adModel)) {
         if (this.adModel != null) {
            try {
               // Any exception while searching for or detaching the EmptyView is swallowed, so a
               // failure here leaves the ad view as it was.
               this.adContainerView = this.findEmptyView(this.adView);
               if (this.adContainerView != null) {
                  ViewParent parent = this.adContainerView.getParent();
                  if (parent instanceof ViewGroup) {
                     this.adParentLayout = (ViewGroup) parent;
                  }

                  if (this.adParentLayout != null && this.adContainerView != null) {
                     this.adParentLayout.removeView(this.adContainerView);
                  }
               }
            } catch (Throwable e) {
            }
         }

      } else {
         // Clearing isPlayRequested first makes a later onPrepared call oOoOo00 instead of
         // autoplaying.
         this.isPlayRequested = false;
         this.isVideoPaused = true;
         this.isVideoStarted = false;
         this.videoPlayer.oOoOo00();
         this.videoListenerHolder.reset();
         this.playIcon.clearAnimation();
         this.smallCardButton.clearAnimation();
         this.adBtnLayout.clearAnimation();
         this.bigCardLayout.clearAnimation();
         this.overLayout.setVisibility(8);
         if (this.isVideoAd(this.adModel)) {
            this.resetState();
            this.hideCards();
            // Skipped when the video is already stopped, because the -42 handler has then already
            // saved progress and sent the pause notice.
            if (this.adModel != null && this.adModel.getCustomVideo() != null && !this.isVideoStopped && !this.isSmallCardOnly) {
               ((CustomVideoAd) this.adModel.getCustomVideo()).saveProgress(this.playPosition);
               this.notifyPlayPause();
            }
         }

         // In small-card-only mode the stopped flag is left as it was, so a later -41 is judged by
         // the earlier state.
         if (!this.isSmallCardOnly) {
            this.isVideoStopped = true;
         }

      }
   }

   /**
    * Depth-first search that checks each child's simple class name before descending into it, and
    * returns the first match. For a frame holding a layout that holds an EmptyView, the frame's
    * first child is checked, then its children, and the EmptyView is returned. A non-ViewGroup or
    * a tree with no match gives null.
    */
   public final View findEmptyView(View adView) {
      if (adView instanceof ViewGroup) {
         ViewGroup group = (ViewGroup) adView;

         for (int i = 0; i < group.getChildCount(); ++i) {
            View childAt = group.getChildAt(i);
            if ("EmptyView".equals(childAt.getClass().getSimpleName())) {
               return childAt;
            }

            View found = this.findEmptyView(childAt);
            if (found != null) {
               return found;
            }
         }
      }

      return null;
   }

   /**
    * Starts a video ad. For a non-video ad, the small-card-only state left by completion is undone
    * by rebuilding the controls and the ad view, and the EmptyView detached by onPause is
    * reattached.
    */
   @Override
   public void onSelected() {
      this.isPageVisible = true;
      this.isSlideEventSent = false;
      if (this.isVideoAd(this.adModel)) {
         this.resumeVideo();
      } else {
         if (this.isSmallCardOnly) {
            this.refreshVideoArea();
            if (this.adModel != null) {
               this.showAdControls(this.adModel);
            }

            this.bindImageAd(this.adModel, this.position);
            this.isSmallCardOnly = false;
         }

         // The view is removed before being added, so the add never fails for a view that still
         // has a parent. It ends up as the parent's last child. Any exception is swallowed.
         try {
            if (this.adParentLayout != null && this.adContainerView != null) {
               this.adParentLayout.removeView(this.adContainerView);
               this.adParentLayout.addView(this.adContainerView);
            }
         } catch (Throwable e) {
         }
      }

   }

   /**
    * Sends at most one end-card event per selection, and only while the overlay is shown. The
    * event is a refresh when the card becomes visible and a slide-down when it leaves.
    */
   @Override
   public void onVisibilityChanged(boolean adCardVisible) {
      if (!this.isSlideEventSent && this.overLayout != null && this.overLayout.isShown()) {
         if (adCardVisible) {
            AdEventTracker tracker = AdEventTracker.getInstance();
            AdInfo dataKey = this.adDataKey;
            DrawFeedItem feedItem = this.feedItem;
            String tag = tracker.getTag(dataKey);
            String label = tracker.getLabel(dataKey);
            Map extra = dataKey != null ? dataKey.extraMap : null;
            AdLogEvent report = new AdLogEvent(tag, "ad_endcard_refresh", label, extra);
            report.putParam("ad_id", tracker.getAdId(dataKey));
            report.putParam("request_id", feedItem != null ? feedItem.requestId : "");
            report.putParam("ad_ad_id", feedItem != null ? feedItem.adId : "");
            report.putParam("ad_cid", feedItem != null ? feedItem.cid : "");
            report.send();
            NewsLog.logInfo("sendEndcardRefresh ad id = " + dataKey.id);
         } else {
            AdEventTracker tracker = AdEventTracker.getInstance();
            AdInfo dataKey = this.adDataKey;
            DrawFeedItem feedItem = this.feedItem;
            // 1 means the countdown's slideToNext caused the scroll, 0 means any other way out.
            int slideDown = this.isSlideDown ? 1 : 0;
            String tag = tracker.getTag(dataKey);
            String label = tracker.getLabel(dataKey);
            Map extra = dataKey != null ? dataKey.extraMap : null;
            AdLogEvent report = new AdLogEvent(tag, "ad_endcard_slidedown", label, extra);
            report.putParam("ad_id", tracker.getAdId(dataKey));
            report.putParam("request_id", feedItem != null ? feedItem.requestId : "");
            report.putParam("ad_ad_id", feedItem != null ? feedItem.adId : "");
            report.putParam("ad_cid", feedItem != null ? feedItem.cid : "");
            report.putParam("ad_slidedown", slideDown);
            report.send();
            NewsLog.logInfo("sendEndcardSlideDown ad id = " + dataKey.id);
            // Cleared so a later slide-down is not credited to the countdown.
            this.isSlideDown = false;
         }

         this.isSlideEventSent = true;
      }

   }

   /**
    * The item layout resource id, returned boxed as an Object.
    */
   @Override
   public Object getLayoutId() {
      return R.layout.ttdp_item_draw_video_ad_native;
   }

   /**
    * Needs a non-null adModel; every branch reads from it. It fills the avatar, music avatar,
    * small card, big card and overlay, starts video setup without replay, then hands the click
    * targets to the model. Each icon is loaded from the ad's icon URL and resized to a 30 dp
    * square.
    */
   public final void bindView(int position) {
      AdModel adModel = this.adModel;
      // Assigns and tests in one step. When commLayout has no avatar view the avatar load is
      // skipped, and avatarView stays null so it is not added as a click target below.
      if ((this.avatarView = this.commLayout.getAvatarView()) != null) {
         ImageRequest avatarRequest = s_2.o0oo0000(AppGlobals.context).load(adModel.getIconUrl());
         avatarRequest.placeholder(R.drawable.ttdp_head);
         avatarRequest.apply();
         int avatarWidth = ScreenUtils.dp2px(30.0F);
         int avatarHeight = ScreenUtils.dp2px(30.0F);
         avatarRequest.options.resize(avatarWidth, avatarHeight);
         avatarRequest.into(this.avatarView, null);
      }

      this.bindMusicAvatar(adModel);
      adModel = this.adModel;
      this.smallCardButton = (Button) this.smallCardLayout.findViewById(R.id.ttdp_draw_item_video_ad_btn);
      this.adBtnLayout = (RelativeLayout) this.smallCardLayout.findViewById(R.id.ttdp_draw_item_video_ad_btn_layout);
      this.sourceLayout = (LinearLayout) this.smallCardLayout.findViewById(R.id.ttdp_draw_item_video_ad_source_layout);
      ImageView icon = (ImageView) this.smallCardLayout.findViewById(R.id.ttdp_draw_item_video_ad_icon);
      this.smallCardButton.setText(adModel.getButtonText());
      ((TextView) this.smallCardLayout.findViewById(R.id.ttdp_draw_item_video_ad_title)).setText(adModel.getTitle());
      ((TextView) this.smallCardLayout.findViewById(R.id.ttdp_draw_item_video_ad_desc)).setText(adModel.getDescription());
      ImageRequest smallIconRequest = s_2.o0oo0000(icon.getContext()).load(adModel.getIconUrl());
      smallIconRequest.apply();
      int smallIconWidth = ScreenUtils.dp2px(30.0F);
      int smallIconHeight = ScreenUtils.dp2px(30.0F);
      smallIconRequest.options.resize(smallIconWidth, smallIconHeight);
      smallIconRequest.into(icon, null);
      adModel = this.adModel;
      ((TextView) this.smallCardLayout.findViewById(R.id.ttdp_draw_item_video_ad_source))
            .setText(Outline.newStringBuilder("@").append(adModel.getTitle()).toString());
      TextView descTextView = (TextView) this.smallCardLayout.findViewById(R.id.ttdp_draw_item_video_ad_desc_tv);
      ImageView logoView = (ImageView) this.smallCardLayout.findViewById(R.id.ttdp_draw_item_video_ad_logo);
      descTextView.setText(adModel.getDescription());
      logoView.setImageBitmap(adModel.getLogo());
      adModel = this.adModel;
      this.bigCardButton = (Button) this.bigCardLayout.findViewById(R.id.ttdp_draw_item_video_ad_btn);
      ((TextView) this.bigCardLayout.findViewById(R.id.ttdp_draw_item_video_ad_title)).setText(adModel.getTitle());
      ((TextView) this.bigCardLayout.findViewById(R.id.ttdp_draw_item_video_ad_desc)).setText(adModel.getDescription());
      ImageView bigIcon = (ImageView) this.bigCardLayout.findViewById(R.id.ttdp_draw_item_video_ad_icon);
      ImageView close = (ImageView) this.bigCardLayout.findViewById(R.id.ttdp_draw_item_video_ad_close);
      ImageRequest bigIconRequest = s_2.o0oo0000(bigIcon.getContext()).load(adModel.getIconUrl());
      bigIconRequest.apply();
      int bigIconWidth = ScreenUtils.dp2px(30.0F);
      int bigIconHeight = ScreenUtils.dp2px(30.0F);
      bigIconRequest.options.resize(bigIconWidth, bigIconHeight);
      bigIconRequest.into(bigIcon, null);
      // Widens the close button's touch area by 10 dp.
      ScreenUtils.expandTouchArea(close, ScreenUtils.dp2px(10.0F));
      close.setOnClickListener(new CloseClickListener(this));
      this.bigCardButton.setText(adModel.getButtonText());
      adModel = this.adModel;
      ((TextView) this.overLayout.findViewById(R.id.ttdp_draw_item_video_ad_title)).setText(adModel.getTitle());
      ((TextView) this.overLayout.findViewById(R.id.ttdp_draw_item_video_ad_desc)).setText(adModel.getDescription());
      this.overlayButton = (Button) this.overLayout.findViewById(R.id.ttdp_draw_item_video_ad_btn);
      this.overIcon = (ImageView) this.overLayout.findViewById(R.id.ttdp_draw_item_video_ad_icon);
      this.titleView = (TextView) this.overLayout.findViewById(R.id.ttdp_draw_item_video_ad_title);
      this.descView = (TextView) this.overLayout.findViewById(R.id.ttdp_draw_item_video_ad_desc);
      ImageRequest overIconRequest = s_2.o0oo0000(this.overIcon.getContext()).load(adModel.getIconUrl());
      overIconRequest.apply();
      int overIconSize = ScreenUtils.dp2px(30.0F);
      int overIconHeight = ScreenUtils.dp2px(30.0F);
      overIconRequest.options.resize(overIconSize, overIconHeight);
      overIconRequest.into(this.overIcon, null);
      // Clicking the end-card overlay goes to ReplayClickListener with the model and position; the
      // countdown's performEndCardClick triggers the same path.
      this.overLayout.setOnClickListener(new ReplayClickListener(this, adModel, position));
      this.overlayButton.setText(adModel.getButtonText());
      // replay is false, so the player is set up without the Oooo/oOO0oOoO calls.
      this.setupVideo(false, this.adModel, position);
      AdModel boundModel = this.adModel;
      if (boundModel != null) {
         this.showAdControls(boundModel);
         // Two groups are passed to bindClickViews. The whole small and big card layouts go in the
         // first list. The buttons, the overlay icon, the title, the description and, when
         // SceneResult enables it, the avatar go in the second.
         ArrayList<View> avatar = new ArrayList<>();
         avatar.add(this.smallCardLayout);
         avatar.add(this.bigCardLayout);
         ArrayList<View> downloadBtn = new ArrayList<>();
         downloadBtn.add(this.smallCardButton);
         downloadBtn.add(this.bigCardButton);
         downloadBtn.add(this.overlayButton);
         downloadBtn.add(this.overIcon);
         downloadBtn.add(this.titleView);
         downloadBtn.add(this.descView);
         if (this.avatarView != null && SceneResult.getInstance().isAvatarEnabled()) {
            downloadBtn.add(this.avatarView);
         }

         boundModel.bindClickViews(this.adFrame, avatar, downloadBtn, new AdInteractionListener(this));
      }

   }

   /**
    * Loads the icon into the music image view with its default placeholder. Nothing happens when
    * commLayout has no such view.
    */
   public final void bindMusicAvatar(AdModel adModel) {
      if (this.commLayout.getMusicImgView() != null) {
         ImageRequest avatarRequest = s_2.o0oo0000(AppGlobals.context).load(adModel.getIconUrl());
         avatarRequest.placeholder(R.drawable.ttdp_music_avatar_default);
         avatarRequest.apply();
         int avatarWidth = ScreenUtils.dp2px(30.0F);
         int avatarHeight = ScreenUtils.dp2px(30.0F);
         avatarRequest.options.resize(avatarWidth, avatarHeight);
         avatarRequest.into(this.commLayout.getMusicImgView(), null);
      }

   }

   /**
    * Registers binderListener so VisibilityEvents for this position reach adFrame. It sets the
    * show and load callbacks, and swaps adFrame's children for the ad's view when the model
    * provides one. A null model does nothing.
    */
   public final void bindImageAd(AdModel adModel, int position) {
      if (adModel == null) {
         return;
      }

      EventCenter.getInstance().register(this.binderListener);
      adModel.setShowCallback(new AdShowCallback(this, position));
      adModel.setLoadCallback(new LoadCallback(this));
      if ((this.adView = adModel.getView()) != null) {
         this.adFrame.removeAllViews();
         this.adFrame.addView(this.adView);
      }

   }

   /**
    * Teardown before reuse. Flags, the frame, the countdown, the bus listener and the overlays are
    * cleared first. A break is then reported if playback had begun, and finally the player and
    * model are released.
    */
   @Override
   public void onRecycle() {
      this.isRecycled = true;
      this.isVideoStopped = false;
      this.lastPosition = 0;
      if (this.adFrame != null) {
         this.adFrame.removeAllViews();
      }

      VideoListenerHolder holder = this.videoListenerHolder;
      holder.reset();
      holder.listener = null;
      EventCenter eventCenter = EventCenter.getInstance();
      BusListener listener = this.binderListener;
      try {
         // The listener is removed directly from EventCenter's list, and any exception is ignored.
         eventCenter.listeners.remove(listener);
      } catch (Throwable e) {
      }

      if (this.coverView != null) {
         this.coverView.setVisibility(8);
      }

      if (this.overLayout != null) {
         this.overLayout.setVisibility(8);
      }

      this.hideCards();
      // Must run before the model is released below, because both isVideoAd and the report read
      // adModel. The break is reported at the highest progress seen.
      if (this.hasPlayed && !this.isSmallCardOnly && this.isVideoAd(this.adModel)) {
         if (this.adModel != null && this.adModel.getCustomVideo() != null) {
            TTFeedAd.CustomizeVideo customizeVideo = ((CustomVideoAd) this.adModel.getCustomVideo()).customizeVideo;
            if (customizeVideo != null) {
               customizeVideo.reportVideoBreak(this.playPosition);
            }
         }
      }

      if (this.videoPlayer != null) {
         // The callback is detached before Oooo, so nothing the player emits during teardown
         // reaches this controller.
         this.videoPlayer.setVideoListener(null);
         this.videoPlayer.Oooo();
      }

      if (this.adModel != null) {
         this.adModel.release();
         // Nulling the model makes the next onBind load a fresh ad instead of rebinding the
         // released one.
         this.adModel = null;
      }

      if (this.commLayout != null) {
         this.commLayout.o0OOo000();
      }

   }

   /**
    * Ads shorter than 12000 show the button row at once with the blue background. Longer ads show
    * only the source line here, and updateProgressButtons reveals the button row once progress
    * reaches 5000.
    */
   public final void showAdControls(AdModel adModel) {
      this.commLayout.setVisibility(0);
      this.commLayout.setMarqueeVisible(true);
      if (adModel.getVideoDuration() < 12000L) {
         this.adBtnLayout.setVisibility(0);
         this.sourceLayout.setVisibility(0);
         this.smallCardButton.setBackgroundResource(R.drawable.ttdp_draw_item_video_ad_btn_bg_blue);
      } else {
         this.sourceLayout.setVisibility(0);
      }

   }

   /**
    * For a video ad it shows the player, sets it not to loop and passes the video URL with a
    * file_hash header map to player.oooo0O0 when that is present. Other ads go to bindImageAd.
    * With replay set, Oooo and oOO0oOoO run first.
    */
   public final void setupVideo(boolean replay, AdModel adModel, int position) {
      if (adModel != null) {
         if (this.isVideoAd(adModel)) {
            this.videoPlayer.setVisibility(0);
            if (replay) {
               this.videoPlayer.Oooo();
               this.videoPlayer.oOO0oOoO();
               this.videoPlayer.setLooping(false);
            }

            this.adFrame.setOnClickListener(new AdPlayCallback2(this, adModel));
            this.videoPlayer.setVideoListener(this.videoPlayerCallback);
            this.videoPlayer.setLooping(false);
            DPPlayerView player = this.videoPlayer;
            String videoUrl = ((CustomVideoAd) adModel.getCustomVideo()).getVideoUrl();
            if (player.oooo0O0 != null) {
               HashMap headers = Outline.newHashMap("file_hash", "");
               player.oooo0O0.o0oo0000(videoUrl, headers);
            }

            // Playback starts here only when this item is the feed's current page and the page is
            // visible. Otherwise it waits for onSelected or onResume.
            if (((DrawFeedView.DrawFeedListener) this.drawListener).feedView.currentIndex == position && this.isPageVisible) {
               this.resumeVideo();
            }
         } else {
            this.bindImageAd(adModel, position);
         }
      }

   }

   /**
    * isPlayRequested is set before the player is started, so onPrepared goes on to report the
    * start instead of calling oOoOo00.
    */
   public void resumeVideo() {
      this.isPlayRequested = true;
      this.isSmallCardOnly = false;
      this.playIcon.clearAnimation();
      this.playIcon.setVisibility(8);
      this.overLayout.setVisibility(8);
      this.refreshVideoArea();
      if (this.adModel != null) {
         this.showAdControls(this.adModel);
      }

      this.videoPlayer.setLooping(false);
      this.videoPlayer.oooo0O0();
   }

   /**
    * Calls commLayout.o0oo0000 and then reloads the music avatar when a model is held.
    */
   public final void refreshVideoArea() {
      this.commLayout.o0oo0000();
      if (this.adModel != null) {
         this.bindMusicAvatar(this.adModel);
      }

   }

   /**
    * A video ad needs a model, a custom video, a non-empty video URL and the SDK-player setting,
    * checked in that order. The first failure returns false. Every call writes a warning log,
    * including the true case.
    */
   public final boolean isVideoAd(AdModel adModel) {
      if (adModel == null) {
         NewsLog.logWarn("DrawHolderAdNativeMix", "mix ad not support tt sdk player, ad is null", (Throwable) null);
         return false;
      } else if (adModel.getCustomVideo() == null) {
         NewsLog.logWarn("DrawHolderAdNativeMix", "mix ad not support tt sdk player, custom video is null", (Throwable) null);
         return false;
      } else if (TextUtils.isEmpty(((CustomVideoAd) adModel.getCustomVideo()).getVideoUrl())) {
         NewsLog.logWarn("DrawHolderAdNativeMix", "mix ad not support tt sdk player, custom video url is null", (Throwable) null);
         return false;
      } else if (!SceneResult.getInstance().isAdSdkPlayer()) {
         NewsLog.logWarn("DrawHolderAdNativeMix", "mix ad not support tt sdk player, setting is ad sdk player", (Throwable) null);
         return false;
      } else {
         NewsLog.logWarn("DrawHolderAdNativeMix", "mix ad support tt sdk player", (Throwable) null);
         return true;
      }
   }

   /**
    * Each view is null-checked because adBtnLayout and sourceLayout are only found in bindView,
    * which may not have run before onPause or onRecycle.
    */
   public final void hideCards() {
      if (this.bigCardLayout != null) {
         this.bigCardLayout.setVisibility(8);
      }

      if (this.adBtnLayout != null) {
         this.adBtnLayout.setVisibility(8);
      }

      if (this.sourceLayout != null) {
         this.sourceLayout.setVisibility(8);
      }

   }

   /**
    * Clears the three card-reveal guards.
    */
   public final void resetState() {
      this.isBigCardShown = false;
      this.isSmallCardStarted = false;
      this.isSmallCardShown = false;
   }

   /**
    * Null when no listener map exists, when there is no data key, or when no listener is stored
    * under the key's listenerKey.
    */
   public final IDPAdListener getAdListener() {
      return AdSdkManager.getInstance().listeners != null && this.adDataKey != null ? AdSdkManager.getInstance().listeners.get(this.adDataKey.listenerKey) : null;
   }

   /**
    * Empty unless both the key and the model exist. The model's extras are added last, so an extra
    * named ad_id or request_id replaces the value set above.
    */
   public final Map<String, Object> getAdParams() {
      HashMap<String, Object> params = new HashMap<>();
      if (this.adDataKey != null && this.adModel != null) {
         params.put("ad_id", this.adDataKey.id);
         params.put("request_id", this.adModel.getRequestId());
         Map<String, Object> extraMap = this.adModel.getExtraMap();
         if (extraMap != null) {
            params.putAll(extraMap);
         }
      }

      return params;
   }

   /**
    * Player events: they drive the play flags, card reveals and end card, and forward reports to
    * the ad SDK, the tracker, the host listener and the feed's video listener.
    */
   public VideoPlayerCallback videoPlayerCallback = new VideoPlayerCallback() {
      @Override
      public void onRenderStart() {
         // Rendering counts as having played, which arms the break report in onRecycle.
         DrawItemController.this.hasPlayed = true;
      }

      @Override
      public void onPrepared() {
         if (DrawItemController.this.drawListener != null) {
            ((DrawFeedView.DrawFeedListener) DrawItemController.this.drawListener).onPageVisible();
         }

         // A player that became prepared without a play request, for example after onStop or
         // onPause, calls oOoOo00, and no start is reported.
         if (!DrawItemController.this.isPlayRequested) {
            DrawItemController.this.videoPlayer.oOoOo00();
            return;
         }

         if (DrawItemController.this.adModel != null && DrawItemController.this.adModel.getCustomVideo() != null) {
            TTFeedAd.CustomizeVideo customizeVideo = ((CustomVideoAd) DrawItemController.this.adModel.getCustomVideo()).customizeVideo;
            if (customizeVideo != null) {
               customizeVideo.reportVideoAutoStart();
            }

            // The tracker and IDPAdListener hear of the start only when the model has a custom
            // video.
            DrawItemController.notifyPlayStart(DrawItemController.this);
            if (DrawItemController.this.drawListener != null) {
               ((DrawFeedView.DrawFeedListener) DrawItemController.this.drawListener).reportPlayDuration(DrawItemController.this.feedItem);
            }
         }

         // A fresh start clears the stopped, paused and small-card-only states.
         DrawItemController.this.isVideoStopped = false;
         DrawItemController.this.isVideoPaused = false;
         DrawItemController.this.isSmallCardOnly = false;
         DrawItemController.this.hasPlayed = true;
         DrawItemController.this.isVideoStarted = true;
         if (DrawItemController.this.drawListener != null) {
            DrawVideoListener adVideoListener = ((DrawFeedView.DrawFeedListener) DrawItemController.this.drawListener).feedView.adVideoListener;
            if (adVideoListener != null) {
               adVideoListener.onAdVideoStart();
            }
         }

      }

      @Override
      public void onComplete() {
         // On completion the end card is shown only when enabled with a positive delay.
         // endCardDelaySec 3 gives 3000, so the overlay shows. A setting of 0 gives 0, which hides
         // the overlay, yet the mode below still runs with a 0 delay.
         DrawItemController.this.isVideoStopped = false;
         if (DrawItemController.this.overLayout != null) {
            boolean endCardEnabled = SceneResult.getInstance().isEndCardEnabled();
            int endCardMode = SceneResult.getInstance().config.endCardMode;
            int delayMs = 0;
            if (endCardEnabled) {
               delayMs = SceneResult.getInstance().config.endCardDelaySec * 1000;
            }

            boolean showEndCard = endCardEnabled && delayMs > 0;
            DrawItemController.this.overLayout.setVisibility(showEndCard ? 0 : 8);
            if (showEndCard) {
               AdEventTracker tracker = AdEventTracker.getInstance();
               AdInfo dataKey = DrawItemController.this.adDataKey;
               DrawFeedItem feedItem = DrawItemController.this.feedItem;
               String tag = tracker.getTag(dataKey);
               String label = tracker.getLabel(dataKey);
               Map extra = dataKey == null ? null : dataKey.extraMap;
               AdLogEvent logEvent = new AdLogEvent(tag, "ad_endcard_show", label, extra);
               logEvent.putParam("ad_id", tracker.getAdId(dataKey));
               logEvent.putParam("request_id", feedItem != null ? feedItem.requestId : "");
               logEvent.putParam("ad_ad_id", feedItem != null ? feedItem.adId : "");
               logEvent.putParam("ad_cid", feedItem != null ? feedItem.cid : "");
               logEvent.send();
               NewsLog.logInfo("sendEndcardShow ad id = " + dataKey.id);
            }

            // mode 1 waits for the countdown to click the end card, mode 2 for it to slide on
            if (endCardMode == 0) {
               // Mode 0 sets small-card-only with no countdown. Any mode other than 0, 1 or 2
               // leaves the flag and the countdown untouched.
               DrawItemController.this.isSmallCardOnly = true;
            } else if (endCardMode == 1) {
               DrawItemController.this.isSmallCardOnly = false;
               DrawItemController.this.videoListenerHolder.start(DrawItemController.this.videoListener, endCardMode, delayMs);
            } else if (endCardMode == 2) {
               DrawItemController.this.isSmallCardOnly = true;
               DrawItemController.this.videoListenerHolder.start(DrawItemController.this.videoListener, endCardMode, delayMs);
            }
         }

         // With end cards enabled, the big card and button rows are hidden whatever the mode.
         if (SceneResult.getInstance().isEndCardEnabled()) {
            DrawItemController.this.hideCards();
         }

         if (DrawItemController.this.adModel != null) {
            // The position is set to the full duration so later reports treat the video as watched
            // to the end.
            DrawItemController.this.playPosition = DrawItemController.this.adModel.getVideoDuration();
            if (DrawItemController.this.adModel.getCustomVideo() != null) {
               TTFeedAd.CustomizeVideo customizeVideo = ((CustomVideoAd) DrawItemController.this.adModel.getCustomVideo()).customizeVideo;
               if (customizeVideo != null) {
                  customizeVideo.reportVideoFinish();
               }

               DrawItemController.notifyPlayComplete(DrawItemController.this);
            }
         }

         if (DrawItemController.this.drawListener != null) {
            DrawVideoListener adVideoListener = ((DrawFeedView.DrawFeedListener) DrawItemController.this.drawListener).feedView.adVideoListener;
            if (adVideoListener != null) {
               adVideoListener.onAdVideoComplete();
            }
         }

      }

      @Override
      public void onError(int errorCode, String errorMsg, Throwable throwable) {
         // On error, a cover URL makes the cover view visible and loads the cover into it. The
         // size is derived from half the screen width and height.
         if (DrawItemController.this.adModel != null && !TextUtils.isEmpty(DrawItemController.this.adModel.getCoverUrl())) {
            DrawItemController.this.coverView.setVisibility(0);
            ImageRequest request = s_2.o0oo0000(AppGlobals.context).load(DrawItemController.this.adModel.getCoverUrl());
            request.apply();
            ScreenUtils.initScreen(AppGlobals.context);
            int coverWidth = ScreenUtils.px2dp(ScreenUtils.screenWidth / 2.0F);
            ScreenUtils.initScreen(AppGlobals.context);
            int coverHeight = ScreenUtils.px2dp(ScreenUtils.screenHeight / 2.0F);
            request.options.resize(coverWidth, coverHeight);
            request.into(DrawItemController.this.coverView, null);
         }

         if (DrawItemController.this.adModel != null && DrawItemController.this.adModel.getCustomVideo() != null) {
            // Once playback has started, the error is reported with the last position. Before
            // that, it is reported as a start error.
            if (DrawItemController.this.isVideoStarted) {
               AdModel.CustomVideo v = DrawItemController.this.adModel.getCustomVideo();
               long position = DrawItemController.this.playPosition;
               TTFeedAd.CustomizeVideo customizeVideo = ((CustomVideoAd) v).customizeVideo;
               if (customizeVideo != null) {
                  customizeVideo.reportVideoError(position, errorCode, errorCode);
               }
            } else {
               TTFeedAd.CustomizeVideo customizeVideo = ((CustomVideoAd) DrawItemController.this.adModel.getCustomVideo()).customizeVideo;
               if (customizeVideo != null) {
                  customizeVideo.reportVideoStartError(errorCode, errorCode);
               }
            }
         }

         if (DrawItemController.this.drawListener != null) {
            DrawVideoListener adVideoListener = ((DrawFeedView.DrawFeedListener) DrawItemController.this.drawListener).feedView.adVideoListener;
            if (adVideoListener != null) {
               adVideoListener.onAdVideoError();
            }
         }

      }

      @Override
      public void onStateChanged(int stateCode, int extraCode) {
         // -42: playback paused
         if (stateCode == -42 && !DrawItemController.this.isSmallCardOnly) {
            // The pause saves progress and notifies listeners only when a custom video exists, but
            // the stopped flag and the feed callback are set either way.
            if (DrawItemController.this.adModel != null && DrawItemController.this.adModel.getCustomVideo() != null) {
               AdModel.CustomVideo v = DrawItemController.this.adModel.getCustomVideo();
               long position = DrawItemController.this.playPosition;
               ((CustomVideoAd) v).saveProgress(position);
               DrawItemController.this.notifyPlayPause();
            }

            DrawItemController.this.isVideoStopped = true;
            if (DrawItemController.this.drawListener != null) {
               DrawVideoListener adVideoListener = ((DrawFeedView.DrawFeedListener) DrawItemController.this.drawListener).feedView.adVideoListener;
               if (adVideoListener != null) {
                  adVideoListener.onAdVideoPause();
               }
            }

            return;
         }

         // -41: playback continued
         if (stateCode == -41 && DrawItemController.this.isVideoStopped && !DrawItemController.this.isVideoPaused) {
            // Continue is reported only after a player pause, never after onPause, and only with a
            // custom video. The stopped flag is cleared inside that branch, so without a custom
            // video it stays set.
            if (DrawItemController.this.adModel != null && DrawItemController.this.adModel.getCustomVideo() != null) {
               AdModel.CustomVideo v = DrawItemController.this.adModel.getCustomVideo();
               long position = DrawItemController.this.playPosition;
               TTFeedAd.CustomizeVideo customizeVideo = ((CustomVideoAd) v).customizeVideo;
               if (customizeVideo != null) {
                  customizeVideo.reportVideoContinue(position);
               }

               DrawItemController.notifyPlayContinue(DrawItemController.this);
               DrawItemController.this.isVideoStopped = false;
            }

            if (DrawItemController.this.drawListener != null) {
               DrawVideoListener adVideoListener = ((DrawFeedView.DrawFeedListener) DrawItemController.this.drawListener).feedView.adVideoListener;
               if (adVideoListener != null) {
                  adVideoListener.onAdVideoContinue();
               }
            }
         }
      }

      @Override
      public void onProgress(long position) {
         // Each tick may reveal cards before the position is recorded.
         if (DrawItemController.this.adModel != null) {
            DrawItemController.updateProgressButtons(DrawItemController.this, position, DrawItemController.this.adModel.getVideoDuration());
         }

         // Keeps the maximum. If progress reads 4000 and then 3000 after a seek back, playPosition
         // stays 4000.
         if (DrawItemController.this.playPosition < position) {
            DrawItemController.this.playPosition = position;
         }

      }

      @Override
      public void onVideoSizeChanged(int width, int height) {
      }
   };
   /**
    * Reacts only to VisibilityEvents whose position matches this item. hidden makes adFrame
    * INVISIBLE, which keeps its layout space, and otherwise VISIBLE. Exceptions are swallowed.
    */
   public BusListener binderListener = new BusListener() {
      @Override
      public void onEvent(BusEvent event) {
         try {
            if (event instanceof VisibilityEvent) {
               VisibilityEvent visibilityEvent = (VisibilityEvent) event;
               if (DrawItemController.this.position == visibilityEvent.position) {
                  DrawItemController.this.adFrame.setVisibility(visibilityEvent.hidden ? 4 : 0);
               }
            }
         } catch (Throwable e) {
         }

      }
   };

   /**
    * Built once and then reused for the button row, the button and the big card: a 500 ms fade
    * from transparent to opaque with an accelerating curve.
    */
   public final Animation getFadeInAnimation() {
      if (this.fadeInAnimation == null) {
         this.fadeInAnimation = new AlphaAnimation(0.0F, 1.0F);
         this.fadeInAnimation.setDuration(500L);
         this.fadeInAnimation.setInterpolator(new AccelerateInterpolator());
      }

      return this.fadeInAnimation;
   }

   /**
    * Staged reveal for videos of at least 12000. With duration 15000, a tick at 6000 fades in the
    * button row once, a tick at 8000 turns the button blue, and a tick at 12500 fades in the big
    * card, hides the row and source, and hides the marquee. Shorter videos never pass through
    * here.
    */
   public static void updateProgressButtons(DrawItemController controller, long currentPosition, long totalDuration) {
      if (totalDuration >= 12000L) {
         if (currentPosition >= 5000L && currentPosition < 7000L) {
            if (!controller.isSmallCardShown) {
               controller.isSmallCardShown = true;
               controller.smallCardButton.setBackgroundResource(R.drawable.ttdp_draw_item_video_ad_btn_bg);
               controller.adBtnLayout.startAnimation(controller.getFadeInAnimation());
               controller.adBtnLayout.setVisibility(0);
            }
         } else if (currentPosition >= 7000L && currentPosition < 12000L) {
            if (!controller.isSmallCardStarted) {
               controller.isSmallCardStarted = true;
               controller.smallCardButton.startAnimation(controller.getFadeInAnimation());
               controller.smallCardButton.setBackgroundResource(R.drawable.ttdp_draw_item_video_ad_btn_bg_blue);
            }
         } else if (currentPosition >= 12000L && !controller.isBigCardFixed && !controller.isBigCardShown) {
            // Skipped while isBigCardFixed is set, so the big card stays hidden for the rest of
            // the bind.
            controller.isBigCardShown = true;
            controller.bigCardLayout.startAnimation(controller.getFadeInAnimation());
            controller.bigCardLayout.setVisibility(0);
            controller.adBtnLayout.setVisibility(8);
            controller.sourceLayout.setVisibility(8);
            controller.commLayout.setMarqueeVisible(false);
         }
      }

   }

   public static void notifyPlayStart(DrawItemController controller) {
      // The tracker is told first; the host's listener, if any, then gets the ad params.
      AdEventTracker.getInstance().onPlayStart(controller.adDataKey);
      IDPAdListener adListener = controller.getAdListener();
      if (adListener != null) {
         adListener.onDPAdPlayStart(controller.getAdParams());
      }

   }

   public static void notifyPlayComplete(DrawItemController controller) {
      AdEventTracker.getInstance().onPlayComplete(controller.adDataKey);
      IDPAdListener adListener = controller.getAdListener();
      if (adListener != null) {
         adListener.onDPAdPlayComplete(controller.getAdParams());
      }

   }

   public static void notifyPlayContinue(DrawItemController controller) {
      AdEventTracker.getInstance().onPlayContinue(controller.adDataKey);
      IDPAdListener adListener = controller.getAdListener();
      if (adListener != null) {
         adListener.onDPAdPlayContinue(controller.getAdParams());
      }

   }

   /**
    * Same order as the static notifiers: tracker first, then any IDPAdListener with the current ad
    * params.
    */
   public final void notifyPlayPause() {
      AdEventTracker.getInstance().onPlayPause(this.adDataKey);
      IDPAdListener adListener = this.getAdListener();
      if (adListener != null) {
         adListener.onDPAdPlayPause(this.getAdParams());
      }

   }
}
