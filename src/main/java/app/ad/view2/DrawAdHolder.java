/*
 * Binds one native draw-feed video ad into a list item, then drives its playback, the timed reveal
 * of its cards and its event reporting. After init, bind fetches the AdModel and fills the small
 * card, big card and end overlay. It then either wires the SDK player through setupPlayer or, when
 * isAdPlayable fails, inserts the ad's own view through showNonVideoAd. The callbacks in
 * videoListener report start, pause, continue, completion and errors to the ad's CustomizeVideo,
 * to AdEventTracker, to the IDPAdListener and to the feed's DrawFeedCallback. The lifecycle
 * overrides share flags such as isPausedByUser, isVideoStopped, isSmallCardOnly and
 * isPendingResume, which decide whether playback starts, progress is saved or a break is reported.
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

import app.ad.core.sdk.base.bus.AttachEvent;
import app.ad.core.sdk.base.bus.AttachStateListener;
import app.ad.core.sdk.base.bus.AttachStateManager;
import app.ad.core.sdk.base.event.VideoPlayStateEvent;
import app.ad.core.sdk.base.image.ImageRequestBuilder;
import app.ad.core.sdk.base.impl.CustomVideoAdImpl;
import app.ad.core.sdk.base.model.AdEventTracker;
import app.ad.core.sdk.base.model.AdModel;
import app.ad.core.sdk.base.model.AdSdkManager;
import app.ad.core.sdk.base.model.AppInstallPopupScenes;
import app.ad.core.sdk.base.settings.SceneResult;
import app.ad.core.sdk.base.utils.DisplayUtils;
import app.ad.core.sdk.base.utils.GlobalContext;
import app.ad.core.sdk.base.utils.NewsLog;
import app.ad.core.sdk.player.video.VideoStateListener;
import app.crypto.builder.BuilderStringDecoder;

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

/**
 * A holder that overrides VideoViewCallback's hooks. init and bind must run before the methods
 * that touch views, since every view field is null until they assign it.
 */
public class DrawAdHolder extends VideoViewCallback {
    public DPPlayerView playerView;
    public FrameLayout adFrame;

    public ImageView coverView;
    public ImageView playIcon;

    public TextView titleView;
    public TextView descView;
    public ImageView adIconView;
    public DPCircleImage avatarView;

    public Button overlayButton;

    /**
     * Item model cast from the data passed to init and bind; it is forwarded to reportPlayDuration
     * when playback starts.
     */
    public Checks adModel;
    /**
     * Adapter position from init or bind. It is matched against VideoPlayStateEvent.viewPosition
     * and passed on to the play and click listeners.
     */
    public int position;

    public int lastPosition;
    public NewsFragmentCallback.Listener listener;
    /**
     * Ad fetched from AdSdkManager on the first bind and kept across later binds. onRelease
     * destroys it and nulls it, so the next bind fetches a fresh one.
     */
    public AdModel adData;
    public FrameLayout overLayout;

    public boolean isVisibleToUser = false;
    public View adView;
    /**
     * Set by onStart and consumed by the next onResume, so playback starts at most once per
     * start/resume pair; volatile for reads from other threads.
     */
    public volatile boolean isPendingResume;
    public ViewGroup smallCardLayout;
    public Button smallCardButton;
    public RelativeLayout btnLayout;
    public LinearLayout sourceLayout;

    public ViewGroup bigCardLayout;
    public Button bigCardButton;
    /**
     * True while only the small card is wanted, for example after completion in display modes 0
     * and 2. It suppresses the pause, break and auto-start paths.
     */
    public boolean isSmallCardOnly;
    /**
     * Highest playback position seen, in milliseconds. onVideoComplete sets it to the full
     * duration, and it is the position given to saveProgress and to the continue, error and break
     * reports.
     */
    public long playProgress;
    public DPDrawAdCommLayout commLayout;

    public View adContainerView;
    public ViewGroup adParentLayout;

    /**
     * Set false in bind; while it is false, updateCardByProgress may reveal the big card at 12 s.
     */
    public boolean isBigCardFixed;
    /**
     * Despite its name, it is set true only by startPlayback and cleared by init, bind, onStart
     * and onPause. onVideoStart reports a start only while it is true.
     */
    public boolean isPausedByUser;
    public boolean isVideoPaused;
    /**
     * Helper that runs delayed end-card actions. onVideoComplete schedules it, onPause and
     * onRelease stop it, onStart resets it, and onResume resumes it; its state gates auto-start in
     * onResume.
     */
    public final OnboardingFragment videoPlayerHelper = new OnboardingFragment();
    public final OnboardingFragment.Callback cardClickListener = new OnboardingFragment.Callback() {
        // A scheduled click is forwarded to the end overlay, so it runs the same
        // ItemCloseClickListener that bind sets on overLayout.
        @Override
        public void onClick() {
            if (overLayout != null) {
                overLayout.performClick();
            }
        }

        // Asks the feed to scroll to the next item; listener must be a DrawFeedView.ItemListener
        // for this cast.
        @Override
        public void onScrollNext() {
            if (listener != null) {
                ((DrawFeedView.ItemListener) listener).scrollToNext(true);
            }
        }
    };


    /**
     * Created lazily by getFadeInAnimation and shared by every card that fades in.
     */
    public Animation fadeInAnim;
    /**
     * The three flags below record which progress stages of updateCardByProgress have already
     * fired. resetFlags clears them so the stages can fire again.
     */
    public boolean isSmallCardStarted;
    public boolean isSmallCardShown;
    public boolean isBigCardShown;
    /**
     * Set when playback stops through info code -42 or through onPause. A later -41 info only
     * reports a continue while it is set.
     */
    public boolean isVideoStopped;
    public boolean hasStartedPlay;
    /**
     * Despite its name, it becomes true in onPrepared and onVideoStart. onRelease then reports a
     * video break only if it is still true.
     */
    public volatile boolean isPlayCompleted;
    public Animation alphaAnim;

    /**
     * holderPosition is fixed here and feeds the bottom-offset calculation in bind. The per-bind
     * position field is separate and set in init and bind.
     */
    public DrawAdHolder(int position, AppInstallPopupScenes adKey, NewsFragmentCallback.Listener listener, DPWidgetDrawParams params) {
        this.holderPosition = position;
        this.adDataKey = adKey;
        this.listener = listener;
        this.drawParams = params;
    }


    /**
     * Player callbacks installed by setupPlayer and removed in onRelease before the player is
     * released, so no callback reaches a released holder.
     */
    public VideoStateListener videoListener = new VideoStateListener() {
        @Override
        public void onPrepared() {
            isPlayCompleted = true;
        }

        @Override
        public void onVideoStart() {
            if (listener != null) {
                ((DrawFeedView.ItemListener) listener).onPlayStart();
            }
            // When startPlayback has not set the flag, the start is not reported: the player gets
            // oOoOo00() and the method returns before the flags below change.
            if (!isPausedByUser) {
                playerView.oOoOo00();
                return;
            }
            // A start is reported only for ads with a custom video: the SDK auto-start report
            // comes first, then the tracker and IDPAdListener, then the feed's play duration.
            if (adData != null && adData.getCustomVideo() != null) {
                TTFeedAd.CustomizeVideo video = ((CustomVideoAdImpl) adData.getCustomVideo()).customizeVideo;
                if (video != null) {
                    video.reportVideoAutoStart();
                }
                notifyPlayStart(DrawAdHolder.this);
                if (listener != null) {
                    ((DrawFeedView.ItemListener) listener).reportPlayDuration(adModel);
                }
            }
            // A fresh start clears the stopped, paused and small-card-only states, so later pause
            // and release reports apply to this run.
            isVideoStopped = false;
            isVideoPaused = false;
            isSmallCardOnly = false;
            isPlayCompleted = true;
            hasStartedPlay = true;
            if (listener != null) {
                DrawFeedCallback callback = ((DrawFeedView.ItemListener) listener).getFeedView().callback;
                if (callback != null) {
                    callback.onPlayContinue();
                }
            }
        }

        @Override
        public void onVideoComplete() {
            // This clears isVideoStopped, so a -41 info arriving after completion does not report
            // a continue.
            isVideoStopped = false;
            if (overLayout != null) {
                boolean smallCardEnable = SceneResult.getInstance().isSmallCardEnabled();
                int mode = SceneResult.getInstance().config.displayMode;
                // Delay is the configured seconds times 1000, or 0 when the small card is off. The
                // overlay is visible only when both hold; for example, 3 s gives 3000 ms and
                // VISIBLE, while 0 s gives GONE.
                int delay = smallCardEnable ? SceneResult.getInstance().config.delaySeconds * 1000 : 0;
                overLayout.setVisibility(smallCardEnable && delay > 0 ? View.VISIBLE : View.GONE);
                // Mode 0 only marks small-card-only. Mode 1 schedules the helper and leaves the
                // full card state; mode 2 schedules it and marks small-card-only. Any other mode
                // changes neither the flag nor the schedule.
                if (mode == 0) {
                    isSmallCardOnly = true;
                } else if (mode == 1) {
                    isSmallCardOnly = false;
                    videoPlayerHelper.schedule(cardClickListener, mode, delay);
                } else if (mode == 2) {
                    isSmallCardOnly = true;
                    videoPlayerHelper.schedule(cardClickListener, mode, delay);
                }
            }
            // With the small card enabled, the progress cards are hidden once the video ends.
            if (SceneResult.getInstance().isSmallCardEnabled()) {
                hideCards();
            }
            if (adData != null) {
                // Progress is pinned to the full duration so that the saved position and any break
                // report show playback reached the end.
                playProgress = adData.getVideoDuration();
                if (adData.getCustomVideo() != null) {
                    TTFeedAd.CustomizeVideo video = ((CustomVideoAdImpl) adData.getCustomVideo()).customizeVideo;
                    if (video != null) {
                        video.reportVideoFinish();
                    }
                    notifyPlayComplete(DrawAdHolder.this);
                }
            }
            if (listener != null) {
                DrawFeedCallback callback = ((DrawFeedView.ItemListener) listener).getFeedView().callback;
                if (callback != null) {
                    callback.onPlayComplete();
                }
            }
        }

        @Override
        public void onError(final int what, final String url, final Throwable error) {
            // On error the cover image replaces the video. It is requested at half the screen size
            // in each axis, run through pxToDp; for example, a 1080 px width passes 540 to pxToDp.
            if (adData != null && !TextUtils.isEmpty(adData.getCoverUrl())) {
                coverView.setVisibility(View.VISIBLE);
                ImageRequestBuilder builder = s_2.o0oo0000(GlobalContext.context).load(adData.getCoverUrl());
                builder.prepare();
                // init is called before each read of screenWidth and screenHeight so both
                // dimensions are filled in first.
                DisplayUtils.init(GlobalContext.context);
                int width = DisplayUtils.pxToDp(DisplayUtils.screenWidth / 2f);
                DisplayUtils.init(GlobalContext.context);
                int height = DisplayUtils.pxToDp(DisplayUtils.screenHeight / 2f);
                builder.request.resize(width, height);
                builder.into(coverView, null);
            }
            if (adData != null && adData.getCustomVideo() != null) {
                // Once playback has started, the error is reported with the furthest position
                // reached; before that it is reported as a start error. what is passed as both
                // codes in both reports.
                if (hasStartedPlay) {
                    CustomVideoAdImpl cv = (CustomVideoAdImpl) adData.getCustomVideo();
                    long position = playProgress;
                    TTFeedAd.CustomizeVideo video = cv.customizeVideo;
                    if (video != null) {
                        video.reportVideoError(position, what, what);
                    }
                } else {
                    CustomVideoAdImpl cv = (CustomVideoAdImpl) adData.getCustomVideo();
                    TTFeedAd.CustomizeVideo video = cv.customizeVideo;
                    if (video != null) {
                        video.reportVideoStartError(what, what);
                    }
                }
            }
            if (listener != null) {
                DrawFeedCallback callback = ((DrawFeedView.ItemListener) listener).getFeedView().callback;
                if (callback != null) {
                    callback.onPlayError();
                }
            }
        }

        @Override
        public void onInfo(final int what, final int extra) {
            // Info -42 stops a full-card video: progress is saved, a pause is reported and the
            // stopped flag is set. In small-card-only mode all of this is skipped.
            if (what == -42 && !isSmallCardOnly) {
                if (adData != null && adData.getCustomVideo() != null) {
                    CustomVideoAdImpl cv = (CustomVideoAdImpl) adData.getCustomVideo();
                    long position = playProgress;
                    // Saving and the pause notice need a custom video, but isVideoStopped and the
                    // feed callback still update without one.
                    cv.saveProgress(position);
                    notifyPauseHelper();
                }
                isVideoStopped = true;
                if (listener != null) {
                    DrawFeedCallback callback = ((DrawFeedView.ItemListener) listener).getFeedView().callback;
                    if (callback != null) {
                        callback.onPlayPause();
                    }
                }
            }
            // Info -41 counts as a resume only after a stop that onVideoStart has not cleared, and
            // only while not paused by onPause.
            if (what == -41 && isVideoStopped && !isVideoPaused) {
                if (adData != null && adData.getCustomVideo() != null) {
                    CustomVideoAdImpl cv = (CustomVideoAdImpl) adData.getCustomVideo();
                    long position = playProgress;
                    TTFeedAd.CustomizeVideo video = cv.customizeVideo;
                    if (video != null) {
                        video.reportVideoContinue(position);
                    }
                    notifyPlayContinue(DrawAdHolder.this);
                    // The stopped flag is cleared only when a custom video exists, so without one
                    // a later -41 would reach the feed callback again.
                    isVideoStopped = false;
                }
                if (listener != null) {
                    DrawFeedCallback callback = ((DrawFeedView.ItemListener) listener).getFeedView().callback;
                    if (callback != null) {
                        callback.onPlayResume();
                    }
                }
            }
        }

        @Override
        public void onProgressUpdate(final long progress) {
            if (adData != null) {
                // Every tick may reveal the next card stage. Progress and duration are in
                // milliseconds, matching the thresholds in updateCardByProgress.
                updateCardByProgress(DrawAdHolder.this, progress, adData.getVideoDuration());
            }
            // The position only grows: after 4000 then 3000 ms it stays 4000, so a seek back never
            // lowers what is reported.
            if (playProgress < progress) {
                playProgress = progress;
            }
        }

        @Override
        public void onBufferingUpdate(final int percent, int ms) {
        }
    };

    /**
     * Reveals cards in stages for videos of at least 12 s; shorter ones are handled by
     * showCardsForAd instead. Each stage fires once until resetFlags. It needs the small card
     * views that bind assigns.
     */
    public static void updateCardByProgress(DrawAdHolder holder, final long progress, final long duration) {
        if (duration < 12000) {
            return;
        }
        // From 5 to 7 s the button row fades in with the default button background.
        if (progress >= 5000 && progress < 7000) {
            if (!holder.isSmallCardShown) {
                holder.isSmallCardShown = true;
                holder.smallCardButton.setBackgroundResource(R.drawable.ttdp_draw_item_video_ad_btn_bg);
                holder.btnLayout.startAnimation(holder.getFadeInAnimation());
                holder.btnLayout.setVisibility(View.VISIBLE);
            }
        } else if (progress >= 7000 && progress < 12000) {
            // From 7 to 12 s the button fades again and switches to the _blue background. If the
            // first tick lands here, the button row itself stays as showCardsForAd left it.
            if (!holder.isSmallCardStarted) {
                holder.isSmallCardStarted = true;
                holder.smallCardButton.startAnimation(holder.getFadeInAnimation());
                holder.smallCardButton.setBackgroundResource(R.drawable.ttdp_draw_item_video_ad_btn_bg_blue);
            }
        } else if (progress >= 12000 && !holder.isBigCardFixed && !holder.isBigCardShown) {
            holder.isBigCardShown = true;
            holder.bigCardLayout.startAnimation(holder.getFadeInAnimation());
            holder.bigCardLayout.setVisibility(View.VISIBLE);
            holder.btnLayout.setVisibility(View.GONE);
            holder.sourceLayout.setVisibility(View.GONE);
            holder.commLayout.setMarqueeVisible(false);
        }
    }

    /**
     * Fade from fully transparent to opaque over 500 ms with an accelerating curve; one instance
     * is reused each time it is asked for.
     */
    public final Animation getFadeInAnimation() {
        if (fadeInAnim == null) {
            fadeInAnim = new AlphaAnimation(0, 1);
            fadeInAnim.setDuration(500);
            fadeInAnim.setInterpolator(new AccelerateInterpolator());
        }
        return fadeInAnim;
    }

    /**
     * Registered by showNonVideoAd and removed in onRelease. Any exception from the event is
     * swallowed.
     */
    public AttachStateListener attachListener = new AttachStateListener() {
        @Override
        public void onEvent(AttachEvent e) {
            try {
                if (e instanceof VideoPlayStateEvent) {
                    VideoPlayStateEvent event = (VideoPlayStateEvent) e;
                    // Only the event for this item's position applies. INVISIBLE rather than GONE
                    // keeps the frame's space in the layout.
                    if (position == event.viewPosition) {
                        adFrame.setVisibility(event.hidden ? View.INVISIBLE : View.VISIBLE);
                    }
                }
            } catch (Throwable ignore) {
            }
        }
    };

    /**
     * Each card is null-checked, so it can run before bind has found the small card children.
     */
    public final void hideCards() {
        if (bigCardLayout != null) {
            bigCardLayout.setVisibility(View.GONE);
        }
        if (btnLayout != null) {
            btnLayout.setVisibility(View.GONE);
        }
        if (sourceLayout != null) {
            sourceLayout.setVisibility(View.GONE);
        }
    }

    /**
     * The three notifiers share one order: log the event under adDataKey in AdEventTracker, then
     * pass the extras map to any registered IDPAdListener.
     */
    public static void notifyPlayComplete(DrawAdHolder holder) {
        AdEventTracker.getInstance().trackPlayComplete(holder.adDataKey);
        IDPAdListener listener = holder.getDPAdListener();
        if (listener != null) {
            listener.onDPAdPlayComplete(holder.getAdExtraMap());
        }
    }

    public static void notifyPlayContinue(DrawAdHolder holder) {
        AdEventTracker.getInstance().trackPlayContinue(holder.adDataKey);
        IDPAdListener listener = holder.getDPAdListener();
        if (listener != null) {
            listener.onDPAdPlayContinue(holder.getAdExtraMap());
        }
    }

    public static void notifyPlayStart(DrawAdHolder holder) {
        AdEventTracker.getInstance().trackPlayStart(holder.adDataKey);
        IDPAdListener listener = holder.getDPAdListener();
        if (listener != null) {
            listener.onDPAdPlayStart(holder.getAdExtraMap());
        }
    }

    /**
     * Key of this ad in AdSdkManager. Its collector selects the IDPAdListener, and its host
     * becomes ad_id in the extras map.
     */
    public AppInstallPopupScenes adDataKey;
    public DPWidgetDrawParams drawParams;
    public int holderPosition;

    /**
     * Checks run in order and the first failure is logged with its reason: null ad, no custom
     * video, empty video URL, then the SDK player setting. The custom video must be a
     * CustomVideoAdImpl.
     */
    public final boolean isAdPlayable(AdModel ad) {
        boolean support = true;
        if (ad == null) {
            support = false;
            NewsLog.log("DrawHolderAdNative", "ad not support tt sdk player, ad is null", null);
        } else if (ad.getCustomVideo() == null) {
            support = false;
            NewsLog.log("DrawHolderAdNative", "ad not support tt sdk player, custom video is null", null);
        } else if (TextUtils.isEmpty(((CustomVideoAdImpl) ad.getCustomVideo()).getVideoUrl())) {
            support = false;
            NewsLog.log("DrawHolderAdNative", "ad not support tt sdk player, custom video url is null", null);
        } else if (!SceneResult.getInstance().isSdkPlayerEnabled()) {
            support = false;
            NewsLog.log("DrawHolderAdNative", "ad not support tt sdk player, setting is ad sdk player", null);
        } else {
            NewsLog.log("DrawHolderAdNative", "ad support tt sdk player", null);
        }
        return support;
    }

    /**
     * Attaching is delegated to the ad; before bind sets adData the call does nothing.
     */
    @Override
    public void onAttach(Activity activity, AdModel.AttachListener listener) {
        if (adData != null) {
            adData.attach(activity, listener);
        }
    }

    @Override
    public void init(Object data, int position, View root) {
        // Only the model and views are set here; the small card children are found later in bind.
        adModel = (Checks) data;
        this.position = position;
        lastPosition = 0;
        playProgress = 0;
        isPausedByUser = false;
        isPlayCompleted = false;
        playIcon = root.findViewById(R.id.ttdp_draw_item_video_ad_play);
        coverView = root.findViewById(R.id.ttdp_draw_item_video_ad_cover);
        playerView = root.findViewById(R.id.ttdp_draw_item_ad_player);
        adFrame = root.findViewById(R.id.ttdp_draw_item_ad_frame);
        commLayout = root.findViewById(R.id.ttdp_draw_item_ad_comm_layout);
        smallCardLayout = root.findViewById(R.id.ttdp_draw_item_video_ad_small_card_layout);
        bigCardLayout = root.findViewById(R.id.ttdp_draw_item_video_ad_big_card_layout);
        overLayout = root.findViewById(R.id.ttdp_draw_item_video_ad_over_layout);
    }

    /**
     * Tears the holder down in order: clear the frame, stop the helper and drop its callback, then
     * unregister the attach listener, hiding any error it raises.
     */
    @Override
    public void onRelease() {
        isVideoStopped = false;
        lastPosition = 0;
        if (adFrame != null) {
            adFrame.removeAllViews();
        }
        videoPlayerHelper.stop();
        videoPlayerHelper.callback = null;
        AttachStateManager attachManager = AttachStateManager.getInstance();
        try {
            attachManager.listeners.remove(attachListener);
        } catch (Throwable e) {
        }
        if (coverView != null) {
            coverView.setVisibility(View.GONE);
        }
        if (overLayout != null) {
            overLayout.setVisibility(View.GONE);
        }
        hideCards();
        // A break is reported only while a full-card, playable run was prepared or started, at the
        // furthest position reached.
        if (isPlayCompleted && !isSmallCardOnly && isAdPlayable(adData)) {
            if (adData != null && adData.getCustomVideo() != null) {
                CustomVideoAdImpl cv = (CustomVideoAdImpl) adData.getCustomVideo();
                long position = playProgress;
                TTFeedAd.CustomizeVideo video = cv.customizeVideo;
                if (video != null) {
                    video.reportVideoBreak(position);
                }
            }
        }
        // The listener is removed before Oooo() so the player sends no more callbacks into this
        // holder.
        if (playerView != null) {
            playerView.setVideoListener(null);
            playerView.Oooo();
        }
        if (adData != null) {
            adData.destroy();
            adData = null;
        }
        // Runs after adData is nulled. commLayout is checked because init may have found no such
        // view.
        if (commLayout != null) {
            commLayout.o0OOo000();
        }
    }

    /**
     * Starts SDK playback. The flag lets onVideoStart report the start, and both overlays are
     * cleared first. Needs bind to have run, since it uses playIcon, overLayout and the small card
     * views.
     */
    public void startPlayback() {
        // Without this flag, onVideoStart would call oOoOo00() instead of reporting.
        isPausedByUser = true;
        isSmallCardOnly = false;
        playIcon.clearAnimation();
        playIcon.setVisibility(View.GONE);
        overLayout.setVisibility(View.GONE);
        resetPlayerCard();
        if (adData != null) {
            showCardsForAd(adData);
        }
        playerView.setLooping(false);
        playerView.oooo0O0();
    }

    /**
     * Marks the item invisible and arms isPendingResume, so the next onResume can start playback.
     */
    @Override
    public void onStart() {
        isVisibleToUser = false;
        videoPlayerHelper.reset();
        isPausedByUser = false;
        isPendingResume = true;
        // If oOOo0oO() is true, the player gets o0OOO000() and the play icon's animation is
        // cleared.
        if (playerView != null && playerView.oOOo0oO()) {
            playerView.o0OOO000();
            playIcon.clearAnimation();
        }
    }

    @Override
    public void bind(boolean autoPlay, Object data, int position, View root) {
        final Checks ad = (Checks) data;
        // o0oo0000() is called on the player only when autoPlay is set.
        if (autoPlay) {
            playerView.o0oo0000();
        }
        this.adModel = ad;
        this.position = position;
        this.lastPosition = 0;
        this.playProgress = 0;
        isPausedByUser = false;
        isPlayCompleted = false;
        isBigCardFixed = false;
        // Card stage flags are cleared so updateCardByProgress reveals them again for this bind.
        resetFlags();
        int offset = DrawFeedView.calcBottomOffset(holderPosition, drawParams.mBottomOffset);
        commLayout.Ooooo00(offset);
        // The feed offset becomes pixels clamped to 0 to half the screen height. With density 3
        // and an offset of 20, order is 60 px; the small card margin is then 108 + 60 = 168 px and
        // the big card margin 36 + 60 = 96 px.
        int order = DisplayUtils.dpToPx(offset);
        order = order < 0 ? 0 : order;
        DisplayUtils.init(GlobalContext.context);
        order = Math.min(order, DisplayUtils.screenHeight / 2);
        ViewGroup.MarginLayoutParams smallCardLayoutParams = (ViewGroup.MarginLayoutParams) smallCardLayout.getLayoutParams();
        int bottom = DisplayUtils.dpToPx(36) + order;
        smallCardLayoutParams.bottomMargin = bottom;
        smallCardLayout.setLayoutParams(smallCardLayoutParams);
        ViewGroup.MarginLayoutParams bigCardLayoutParams = (ViewGroup.MarginLayoutParams) bigCardLayout.getLayoutParams();
        int bottom2 = DisplayUtils.dpToPx(12) + order;
        bigCardLayoutParams.bottomMargin = bottom2;
        bigCardLayout.setLayoutParams(bigCardLayoutParams);
        commLayout.setClickDrawListener(listener);
        // An ad kept from an earlier bind is reused; otherwise it is fetched by key. If none
        // exists the method returns, leaving cards and player unbound for this item.
        AdModel ad1 = adData;
        if (ad1 == null) {
            ad1 = AdSdkManager.getInstance().getAdModel(adDataKey);
            if (ad1 == null) {
                return;
            }
        }
        this.adData = ad1;
        int emptyResId = R.drawable.ttdp_head;
        // Every icon below loads the ad's icon URL resized to 30 x 30 dp; the avatar also gets a
        // head placeholder.
        avatarView = commLayout.getAvatarView();
        if (avatarView != null) {
            ImageRequestBuilder builder = s_2.o0oo0000(GlobalContext.context).load(ad1.getIconUrl());
            builder.placeholder(emptyResId);
            builder.prepare();
            int width = DisplayUtils.dpToPx(30);
            int height = DisplayUtils.dpToPx(30);
            builder.request.resize(width, height);
            builder.into(avatarView, null);
        }
        loadMusicAvatar(ad1);

        // The small card's button and layouts are assigned here on every bind. Methods that use
        // them, such as updateCardByProgress, onPause and showCardsForAd, need a completed bind
        // first.
        smallCardButton = smallCardLayout.findViewById(R.id.ttdp_draw_item_video_ad_btn);
        btnLayout = smallCardLayout.findViewById(R.id.ttdp_draw_item_video_ad_btn_layout);
        sourceLayout = smallCardLayout.findViewById(R.id.ttdp_draw_item_video_ad_source_layout);
        ImageView smallIcon = smallCardLayout.findViewById(R.id.ttdp_draw_item_video_ad_icon);
        smallCardButton.setText(ad1.getButtonText());
        ((TextView) smallCardLayout.findViewById(R.id.ttdp_draw_item_video_ad_title)).setText(ad1.getTitle());
        ((TextView) smallCardLayout.findViewById(R.id.ttdp_draw_item_video_ad_desc)).setText(ad1.getDescription());

        ImageRequestBuilder smallCardRequest = s_2.o0oo0000(smallIcon.getContext()).load(ad1.getIconUrl());
        smallCardRequest.prepare();
        smallCardRequest.request.resize(DisplayUtils.dpToPx(30), DisplayUtils.dpToPx(30));
        smallCardRequest.into(smallIcon, null);
        ((TextView) smallCardLayout.findViewById(R.id.ttdp_draw_item_video_ad_source)).setText(BuilderStringDecoder.newBuilder("@").append(ad1.getTitle()).toString());

        // 小卡片
        TextView smallCardDesc = smallCardLayout.findViewById(R.id.ttdp_draw_item_video_ad_desc_tv);
        ImageView smallCardLogo = smallCardLayout.findViewById(R.id.ttdp_draw_item_video_ad_logo);
        smallCardDesc.setText(ad1.getDescription());
        smallCardLogo.setImageBitmap(ad1.getLogo());

        // 大卡片
        bigCardButton = bigCardLayout.findViewById(R.id.ttdp_draw_item_video_ad_btn);
        ((TextView) bigCardLayout.findViewById(R.id.ttdp_draw_item_video_ad_title)).setText(ad1.getTitle());
        ((TextView) bigCardLayout.findViewById(R.id.ttdp_draw_item_video_ad_desc)).setText(ad1.getDescription());

        ImageView bigCardIcon = bigCardLayout.findViewById(R.id.ttdp_draw_item_video_ad_icon);

        // The close button on the big card gets its margin set and a DrawBarClickListener bound to
        // this holder.
        ImageView bigCardCloseBtn = bigCardLayout.findViewById(R.id.ttdp_draw_item_video_ad_close);
        ImageRequestBuilder bigIconRequest = s_2.o0oo0000(bigCardIcon.getContext()).load(ad1.getIconUrl());
        bigIconRequest.prepare();
        bigIconRequest.request.resize(DisplayUtils.dpToPx(30), DisplayUtils.dpToPx(30));
        bigIconRequest.into(bigCardIcon, null);

        DisplayUtils.pxToDpMargin(bigCardCloseBtn, DisplayUtils.dpToPx(10));
        bigCardCloseBtn.setOnClickListener(new DrawBarClickListener(this));
        bigCardButton.setText(ad1.getButtonText());

        ((TextView) overLayout.findViewById(R.id.ttdp_draw_item_video_ad_title)).setText(ad1.getTitle());
        ((TextView) overLayout.findViewById(R.id.ttdp_draw_item_video_ad_desc)).setText(ad1.getDescription());

        // These overlay views become click targets for the ad below.
        overlayButton = overLayout.findViewById(R.id.ttdp_draw_item_video_ad_btn);
        adIconView = overLayout.findViewById(R.id.ttdp_draw_item_video_ad_icon);
        titleView = overLayout.findViewById(R.id.ttdp_draw_item_video_ad_title);
        descView = overLayout.findViewById(R.id.ttdp_draw_item_video_ad_desc);
        ImageRequestBuilder requestBuilder = s_2.o0oo0000(adIconView.getContext()).load(ad1.getIconUrl());
        requestBuilder.prepare();
        requestBuilder.request.resize(DisplayUtils.dpToPx(30), DisplayUtils.dpToPx(30));
        requestBuilder.into(adIconView, null);
        // From here on, listener names this local click handler, not the field; it is set on the
        // whole overlay.
        ItemCloseClickListener listener = new ItemCloseClickListener(this, ad1, position);

        overLayout.setOnClickListener(listener);
        overlayButton.setText(ad1.getButtonText());
        // The player is not reset on bind; setupPlayer may start playback at once if this item is
        // current and visible.
        setupPlayer(false, ad1, position);

        // Cards are shown last, after the player is set up, so a short video shows its button row
        // from the start.
        showCardsForAd(ad1);
        // Card containers and click views go to bindViews; the avatar counts as a click view only
        // when the setting enables it.
        ArrayList<View> cards = new ArrayList<>();
        cards.add(smallCardLayout);
        cards.add(bigCardLayout);

        ArrayList<View> clickViews = new ArrayList<>();
        clickViews.add(smallCardButton);
        clickViews.add(bigCardButton);
        clickViews.add(overlayButton);
        clickViews.add(adIconView);
        clickViews.add(titleView);
        clickViews.add(descView);
        if (avatarView != null && SceneResult.getInstance().isAvatarEnabled()) {
            clickViews.add(avatarView);
        }
        ad1.bindViews(adFrame, cards, clickViews, new AdActionListener(this));
    }

    /**
     * Clears only the reveal stage flags; the views themselves keep their visibility.
     */
    public final void resetFlags() {
        isBigCardShown = false;
        isSmallCardStarted = false;
        isSmallCardShown = false;
    }

    /**
     * For ads the SDK player cannot play, the attach listener is registered and play and action
     * listeners are bound. The ad's own view replaces the frame contents only when it is non-null.
     */
    public final void showNonVideoAd(AdModel adModel, int position) {
        if (adModel == null) {
            return;
        }
        AttachStateManager.getInstance().addListener(attachListener);
        adModel.setPlayListener(new AdPlayListener(this, position));

        adModel.setActionListener(new DispatcherProvider(this));
        adView = adModel.getAdView();
        if (adView != null) {
            adFrame.removeAllViews();
            adFrame.addView(adView);
        }
    }


    @Override
    public Object getLayoutId() {
        return R.layout.ttdp_item_draw_video_ad_native;
    }


    /**
     * Looks up the listener by the key's collector; null when the registry or key is missing.
     */
    public final IDPAdListener getDPAdListener() {
        if (AdSdkManager.getInstance().adListeners != null && adDataKey != null) {
            return AdSdkManager.getInstance().adListeners.get(adDataKey.collector);
        }
        return null;
    }

    /**
     * Either prepares the SDK player for a playable ad or falls back to showNonVideoAd. A null ad
     * does nothing.
     */
    public final void setupPlayer(boolean reset, AdModel adData, int position) {
        if (adData == null) {
            return;
        }
        if (isAdPlayable(adData)) {
            playerView.setVisibility(View.VISIBLE);
            // With reset, Oooo(), oOO0oOoO() and looping off run on the player before it is set up
            // again.
            if (reset) {
                playerView.Oooo();
                playerView.oOO0oOoO();
                playerView.setLooping(false);
            }
            adFrame.setOnClickListener(new AdFrameClickListener(this, adData));
            playerView.setVideoListener(videoListener);
            playerView.setLooping(false);
            CustomVideoAdImpl video = (CustomVideoAdImpl) adData.getCustomVideo();
            DPPlayerView dpPlayerView = playerView;
            String videoUrl = video.getVideoUrl();
            // The URL is handed over only when the player's oooo0O0 member exists.
            if (dpPlayerView.oooo0O0 != null) {
                Map mPlayAuthToken = BuilderStringDecoder.toMap("file_hash", "");
                dpPlayerView.oooo0O0.o0oo0000(videoUrl, mPlayAuthToken);
            }
            // Playback starts immediately only for the feed's current item while it is visible.
            // This line casts listener to DrawFeedView.ItemListener without a null check, so
            // listener must be set.
            if (((DrawFeedView.ItemListener) listener).getFeedView().currentPosition == position && isVisibleToUser) {
                startPlayback();
            }
        } else {
            showNonVideoAd(adData, position);
        }
    }

    /**
     * Builds a new map on each call. It stays empty unless both key and ad exist, and the ad's
     * extras are merged last, so any ad_id or request_id in them overrides the values set here.
     */
    public final Map<String, Object> getAdExtraMap() {
        Map<String, Object> map = new HashMap<>();
        if (adDataKey != null && adData != null) {
            map.put("ad_id", adDataKey.host);
            map.put("request_id", adData.getRequestId());
            Map<String, Object> m = adData.getExtraMap();
            if (m != null) {
                map.putAll(m);
            }
        }
        return map;
    }

    /**
     * The item becomes visible. A pending resume starts playback only when videoPlayerHelper.state
     * is 0, the ad is playable and it is not small-card-only.
     */
    @Override
    public void onResume() {
        isVisibleToUser = true;
        if (isPendingResume && playerView != null) {
            isPendingResume = false;
            if (videoPlayerHelper.state == 0 && isAdPlayable(adData) && !isSmallCardOnly) {
                startPlayback();
            }
        }
        // This runs whether or not there was a pending resume, so a paused helper continues
        // whenever a playable ad comes back.
        if (isAdPlayable(adData)) {
            videoPlayerHelper.resume();
        }
    }

    /**
     * Depth-first search, in child order, for the first descendant whose simple class name is
     * EmptyView. Returns null for a null or non-group view.
     */
    public final View findEmptyView(View view) {
        if (view instanceof ViewGroup) {
            ViewGroup layout = (ViewGroup) view;
            for (int i = 0; i < layout.getChildCount(); i++) {
                final View child = layout.getChildAt(i);
                if ("EmptyView".equals(child.getClass().getSimpleName())) {
                    return child;
                } else {
                    View found = findEmptyView(child);
                    if (found != null) {
                        return found;
                    }
                }
            }
        }
        return null;
    }

    /**
     * Pausing takes one of two paths: a non-playable ad detaches its EmptyView child, and a
     * playable ad pauses the player and hides the cards.
     */
    @Override
    public void onPause() {
        isVisibleToUser = false;
        if (!isAdPlayable(adData)) {
            if (adData != null) {
                try {
                    // The view and its parent are remembered so onDestroy can put it back. Any
                    // failure is swallowed, and nothing is removed when adView has no EmptyView.
                    View view = findEmptyView(adView);
                    adContainerView = view;
                    if (adContainerView != null) {
                        ViewParent parent = adContainerView.getParent();
                        if (parent instanceof ViewGroup) {
                            adParentLayout = (ViewGroup) parent;
                        }
                        if (adParentLayout != null && adContainerView != null) {
                            adParentLayout.removeView(adContainerView);
                        }
                    }
                } catch (Throwable e) {
                }
            }
        } else {
            // Clearing hasStartedPlay makes a later error count as a start error. Clearing
            // isPausedByUser keeps an unexpected start from being reported until startPlayback
            // runs.
            isPausedByUser = false;
            isVideoPaused = true;
            hasStartedPlay = false;
            playerView.oOoOo00();

            videoPlayerHelper.stop();
            playIcon.clearAnimation();
            smallCardButton.clearAnimation();
            btnLayout.clearAnimation();
            bigCardLayout.clearAnimation();
            overLayout.setVisibility(View.GONE);
            if (isAdPlayable(adData)) {
                resetFlags();
                hideCards();
                if (adData != null && adData.getCustomVideo() != null) {
                    // Progress is saved and a pause reported only if playback was not already
                    // stopped, so a pause after info -42 is not counted twice.
                    if (!isVideoStopped && !isSmallCardOnly) {
                        ((CustomVideoAdImpl) adData.getCustomVideo()).saveProgress(playProgress);
                        notifyPauseHelper();
                    }
                }
            }
            // Marks the run stopped so that a later -41 info reports a continue; small-card-only
            // runs are left as they are.
            if (!isSmallCardOnly) {
                isVideoStopped = true;
            }
        }
    }

    /**
     * Same order as the static notifiers: the tracker first, then the IDPAdListener with the
     * extras map.
     */
    public final void notifyPauseHelper() {
        AdEventTracker.getInstance().trackPlayPause(adDataKey);
        IDPAdListener listener = getDPAdListener();
        if (listener != null) {
            listener.onDPAdPlayPause(getAdExtraMap());
        }
    }

    /**
     * A video shorter than 12 s gets the button row, source row and _blue button at once, because
     * updateCardByProgress ignores it. A longer one shows only the source row and waits for the 5
     * s stage.
     */
    public final void showCardsForAd(AdModel ad) {
        commLayout.setVisibility(View.VISIBLE);
        commLayout.setMarqueeVisible(true);
        if (ad.getVideoDuration() < 12000) {
            btnLayout.setVisibility(View.VISIBLE);
            sourceLayout.setVisibility(View.VISIBLE);
            smallCardButton.setBackgroundResource(R.drawable.ttdp_draw_item_video_ad_btn_bg_blue);
        } else {
            sourceLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Does nothing when the comm layout has no music image view; otherwise the ad icon loads there
     * with the default music placeholder.
     */
    public final void loadMusicAvatar(AdModel ad1) {
        if (commLayout.getMusicImgView() != null) {
            int emptyResId = R.drawable.ttdp_music_avatar_default;
            ImageRequestBuilder builder = s_2.o0oo0000(GlobalContext.context).load(ad1.getIconUrl());
            builder.placeholder(emptyResId);
            builder.prepare();
            int width = DisplayUtils.dpToPx(30);
            int height = DisplayUtils.dpToPx(30);
            builder.request.resize(width, height);
            builder.into(commLayout.getMusicImgView(), null);
        }
    }

    /**
     * Sets the item visible, then restarts playback for a playable ad. Otherwise it restores what
     * onPause changed.
     */
    @Override
    public void onDestroy() {
        isVisibleToUser = true;
        if (isAdPlayable(adData)) {
            startPlayback();
        } else {
            // A non-playable ad in small-card-only mode gets its cards and ad view rebuilt, and
            // the flag is cleared.
            if (isSmallCardOnly) {
                resetPlayerCard();
                if (adData != null) {
                    showCardsForAd(adData);
                }
                showNonVideoAd(adData, position);
                isSmallCardOnly = false;
            }
            // re-attach the empty view removed in onPause
            try {
                // Removing first means addView never finds the view still attached to a parent. It
                // comes back as the parent's last child.
                if (adParentLayout != null && adContainerView != null) {
                    adParentLayout.removeView(adContainerView);
                    adParentLayout.addView(adContainerView);
                }
            } catch (Throwable e) {
            }
        }
    }

    /**
     * commLayout.o0oo0000() runs before the music avatar reloads, which happens only while an ad
     * is bound.
     */
    public final void resetPlayerCard() {
        commLayout.o0oo0000();
        if (adData != null) {
            loadMusicAvatar(adData);
        }
    }

}
