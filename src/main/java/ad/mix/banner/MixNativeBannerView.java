/*
 * Builds a native banner ad from a NativeData record and its substyle number. initViews inflates
 * the layout and caches its child views, and bindAd reads those fields, so it needs initViews to
 * have run first. bindAd sizes the root by substyle and fills the texts. It then puts one of three
 * things in mediaContainer: the supplied media view, a sized image built from the big bitmap, or
 * an icon loaded asynchronously. Last, it registers the clickable views, starts a pulse on the
 * visible button and reports the show. release, wired to the close button, stops the pulse and
 * recycles the bitmap copy this class made.
 */
package ad.mix.banner;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.qq.e.R;
import com.vimedia.ad.common.ADParam;
import com.vimedia.ad.nat.NativeData;

import java.math.BigDecimal;
import java.util.ArrayList;

import ad.mix.common.core.app.ContextHolder;
import ad.mix.common.utils.DensityUtil;
import ad.mix.common.utils.image.BitmapLoader;
import ad.mix.common.utils.screen.ScreenUtil;
import ad.mix.ui.container.AdContainerCallback;

/**
 * 新样式横幅广告
 */
public class MixNativeBannerView extends BaseNativeAdView {
    /**
     * The view fields are filled by initViews from the inflated layout. Substyle 4 shows button1,
     * and every other substyle shows actionButton, so code that styles or registers "the button"
     * must pick the same one.
     */
    public TextView titleView;
    public TextView actionButton;
    public TextView descView;
    public TextView sourceView;
    public ImageView closeButton;
    public ImageView logoImage;
    public ImageView bigImage;
    public FrameLayout mediaContainer;
    public RelativeLayout bigLayout;
    public ImageView blurImage;
    public RelativeLayout rootLayout;
    /**
     * Owned RGB_565 copy of the big bitmap, made only for portrait images in bindAd. release
     * recycles it, and it is the only bitmap this class recycles.
     */
    public Bitmap cachedBitmap;
    /**
     * Kept so that a second startPulse or a release can cancel the running infinite animation.
     */
    private AnimatorSet pulseAnimator;
    public TextView button1;
    final static String TAG = "MixNativeBannerView";

    /**
     * Screen width in pixels, refreshed on each bindAd and used to cap the width of the media
     * area.
     */
    public int screenWidth;

    public MixNativeBannerView(Context context, NativeAdData nativeData) {
        super(context, nativeData);
    }

    @Override
    public void bindAd(ADParam adParam, AdContainerCallback container) {
        // The adParam field comes from the ad data's own param, not from the argument. The end of
        // bindAd relies on it for onADShow.
        this.adParam = this.nativeData.mADParam;
        screenWidth =
                ScreenUtil.getScreenSize(ContextHolder.getInstance().getContext()).width;
        NativeData nativeData = this.nativeData;
        Bitmap bigBitmap = nativeData.bigBitmap;
        Bitmap logoBitmap = nativeData.mLogoBitmap;
        int subType = nativeData.mADParam.getSubstyle();
        int iconWidth = DensityUtil.dip2px(getContext(), 80);
        DensityUtil.dip2px(getContext(), 100);
        DensityUtil.logDebug(TAG, "subType:" + subType);
        DensityUtil.logDebug(TAG, "btn txt:" + nativeData.mButtonText);
        // Default button label, used when the ad supplies no button text.
        String btnTxt = "立即查看";
        if (!TextUtils.isEmpty(nativeData.mButtonText)) {
            btnTxt = nativeData.mButtonText;
        }
        // Substyle picks the root height (1: 80dp, 2: 100dp, 3: 120dp, 4: 150dp, any other value:
        // 50dp) and the description line count. Only substyle 4 swaps to button1.
        switch (subType) {
            case 1:
                button1.setVisibility(View.GONE);
                actionButton.setVisibility(View.VISIBLE);
                actionButton.setText(btnTxt);
                descView.setLines(2);
                FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT,
                        DensityUtil.dip2px(getContext(), 80));
                rootLayout.setLayoutParams(lp);
                break;
            case 2:
                button1.setVisibility(View.GONE);
                actionButton.setVisibility(View.VISIBLE);
                actionButton.setText(btnTxt);
                descView.setLines(2);
                FrameLayout.LayoutParams lp2 = new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT,
                        DensityUtil.dip2px(getContext(), 100));
                rootLayout.setLayoutParams(lp2);
                break;
            case 3:
                button1.setVisibility(View.GONE);
                actionButton.setVisibility(View.VISIBLE);
                actionButton.setText(btnTxt);
                int mHeight = DensityUtil.dip2px(getContext(), 120);
                descView.setLines(3);
                FrameLayout.LayoutParams lp3 = new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, mHeight);
                rootLayout.setLayoutParams(lp3);
                break;
            case 4:
                button1.setVisibility(View.VISIBLE);
                actionButton.setVisibility(View.GONE);
                button1.setText(btnTxt);
                descView.setLines(3);
                FrameLayout.LayoutParams lp4 = new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT,
                        DensityUtil.dip2px(getContext(), 150));
                rootLayout.setLayoutParams(lp4);
                break;
            default:
                button1.setVisibility(View.GONE);
                actionButton.setVisibility(View.VISIBLE);
                actionButton.setText(btnTxt);
                titleView.setLines(1);
                descView.setLines(1);
                FrameLayout.LayoutParams lp5 = new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT,
                        DensityUtil.dip2px(getContext(), 50));
                rootLayout.setLayoutParams(lp5);
                break;
        }
        // This reads back the pixel height the switch just set, so it is a real size, never a
        // MATCH_PARENT or WRAP_CONTENT constant. Every width computed below scales from it.
        int viewHeight = rootLayout.getLayoutParams().height;
        if (!TextUtils.isEmpty(nativeData.mTitle)) {
            titleView.setVisibility(View.VISIBLE);
            titleView.setText(nativeData.mTitle);
        } else {
            titleView.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(nativeData.mAdSource)) {
            sourceView.setVisibility(View.VISIBLE);
            sourceView.setText(nativeData.mAdSource);
        } else {
            sourceView.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(nativeData.mDesc)) {
            descView.setVisibility(View.VISIBLE);
            descView.setText(nativeData.mDesc);
        } else {
            descView.setVisibility(View.GONE);
        }
        // When the ad has no title, the earlier branch hid the title view, and this re-shows it
        // with a fixed fallback text.
        if (TextUtils.isEmpty(nativeData.mTitle)) {
            titleView.setVisibility(View.VISIBLE);
            titleView.setText("猜你喜欢");
        }
        View temp = findViewById(R.id.mix_title_layout);
        ViewGroup.LayoutParams titleLayoutParams = temp.getLayoutParams();

        // For substyle 4 the title block spans the full width, since no media column sits beside
        // it there. Other substyles let it wrap its content.
        if (subType == 4) {
            titleLayoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        } else {
            titleLayoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        }
        temp.setLayoutParams(titleLayoutParams);
        try {
            mediaContainer.removeAllViews();
            View mNativeView = nativeData.mediaView;
            // A supplied media view takes priority over the big bitmap. In this branch the bitmap
            // serves only as a center-cropped backdrop in bigImage.
            if (mNativeView != null) {
                // The media width is the view height times the ratio rounded to 1.78. For example,
                // a 300px root gives 534px.
                int width = (int) (viewHeight * new BigDecimal(1.777777791023254f).setScale(2,
                        BigDecimal.ROUND_HALF_UP).doubleValue());
                // The media width is capped so that the icon column (80dp) and the text column
                // (getTxtWidth, 120dp) still fit. Substyle 4 reserves no icon column. Example:
                // screen 1080px, icon 240px, text 360px gives large = 480. Since 480 is not
                // greater than 534, width becomes 480 and the button text shrinks to 10sp.
                int large = screenWidth - iconWidth - getTxtWidth();
                if (subType == 4) {
                    large = screenWidth - getTxtWidth();
                }
                boolean littler = large > width;
                if (!littler) {
                    width = large;
                    (subType == 4 ? button1 : actionButton).setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
                }
                RelativeLayout.LayoutParams containerLp = new RelativeLayout.LayoutParams(width,
                        LayoutParams.MATCH_PARENT);
                containerLp.rightMargin = DensityUtil.dip2px(getContext(), 4);
                mediaContainer.setLayoutParams(containerLp);

                if (bigBitmap != null) {
                    bigImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    bigImage.setImageBitmap(bigBitmap);
                    bigImage.setVisibility(VISIBLE);
                } else {
                    bigImage.setVisibility(GONE);
                }
                mediaContainer.setVisibility(VISIBLE);
                //添加广媒view
                try {
                    // A View can have only one parent, and addView throws if mNativeView is still
                    // attached elsewhere, such as from an earlier bind. So it is detached first.
                    if (mNativeView.getParent() != null) {
                        ((ViewGroup) mNativeView.getParent()).removeView(mNativeView);
                    }
                    mediaContainer.addView(mNativeView);

                } catch (Throwable throwable) {
                    throwable.printStackTrace();
                }


            } else {
                if (bigBitmap != null) {
                    int bigWidth = bigBitmap.getWidth();
                    int bigHeight = bigBitmap.getHeight();
                    int large = screenWidth - iconWidth - getTxtWidth();
                    if (subType == 4) {
                        large = screenWidth - getTxtWidth();
                    }
                    // The width follows the bitmap's own aspect ratio, rounded to two decimals.
                    // For example, 1280x720 gives 1.78, and a 300px root gives 534px. Only
                    // actionButton is shrunk here, even for substyle 4.
                    int width = (int) (viewHeight * new BigDecimal(bigWidth / (bigHeight / 1f)).setScale(2,
                            BigDecimal.ROUND_HALF_UP).doubleValue());
                    boolean littler = large > width;
                    if (littler) {
                        large = width;
                    } else {
                        actionButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
                    }
                    ImageView imageView = new ImageView(getContext());
                    imageView.setImageBitmap(nativeData.bigBitmap);
                    imageView.setId(R.id.img_big);
                    RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(large,
                            LayoutParams.MATCH_PARENT);
                    lp.addRule(RelativeLayout.CENTER_IN_PARENT);
                    mediaContainer.setLayoutParams(lp);
                    mediaContainer.addView(imageView);
                    mediaContainer.setVisibility(VISIBLE);
                    // For a portrait bitmap, bigImage gets a width of at least the view height or
                    // bigLayout's minimum width, whichever is larger. It shows the owned copy, and
                    // the blur background is made visible.
                    if (bigWidth < bigHeight) {
                        //大于1:1
                        ViewGroup.LayoutParams layoutParams = bigImage.getLayoutParams();

                        int minWidth = bigLayout.getMinimumWidth();
                        layoutParams.width = viewHeight > minWidth ? viewHeight : minWidth;
                        bigImage.setLayoutParams(layoutParams);
                        bigImage.setVisibility(VISIBLE);
                        cachedBitmap = nativeData.bigBitmap.copy(Bitmap.Config.RGB_565, true);
                        bigImage.setImageBitmap(cachedBitmap);
                        blurImage.setVisibility(VISIBLE);
                    } else {
                        bigImage.setVisibility(GONE);
                    }

                } else {
                    int image_width;
                    // Without any big image, the icon area is square to the root for substyles 0
                    // and 1 and 80dp wide otherwise.
                    if (subType == 0 || subType == 1) {
                        image_width = viewHeight;
                    } else {
                        image_width = DensityUtil.dip2px(getContext(), 80);
                    }
                    //icon_img
                    ImageView iconImageView = new ImageView(getContext());
                    RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(image_width,
                            LayoutParams.MATCH_PARENT);
                    lp.addRule(RelativeLayout.CENTER_IN_PARENT);
                    mediaContainer.setLayoutParams(lp);
                    mediaContainer.addView(iconImageView);
                    // The icon arrives asynchronously through IconLoadCallback, which gets this
                    // view, the target ImageView and the view height. With no URL, the media area
                    // and big image are hidden instead.
                    if (nativeData.mIconUrl != null) {
                        BitmapLoader.getInstance().loadBitmap(getContext(), nativeData.mIconUrl,
                                new IconLoadCallback(this, iconImageView, viewHeight));
                    } else {
                        DensityUtil.logError(TAG, "新样式banner没有icon");
                        mediaContainer.setVisibility(GONE);
                        bigImage.setVisibility(GONE);
                    }
                }
            }
        } catch (Exception e) {

        }

        if (logoBitmap != null) {
            if (logoImage != null) {
                logoImage.setImageBitmap(logoBitmap);
            }

        }
        // Only the visible button and this whole view are handed to nativeData.Oooo, together with
        // this view's current FrameLayout params.
        ArrayList<View> views = new ArrayList<>();
        if (subType == 4) {
            views.add(button1);
        } else {
            views.add(actionButton);
        }
        views.add(this);
        nativeData.Oooo(this, views,
                (FrameLayout.LayoutParams) getLayoutParams());
        // The pulse targets the same button that was registered above.
        startPulse(subType == 4 ? button1 : actionButton);
        mediaContainer.getViewTreeObserver().addOnPreDrawListener(new EventListener(this));
        // Closing only runs release. Removing the view from its container is left to the
        // superclass release.
        closeButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                release();
            }
        });
        // The show is reported, then the view is added to the container under the "banner" key,
        // and then the param's openSuccess is called.
        adParam.onADShow();
        container.addADView(this, "banner");
        nativeData.mADParam.openSuccess();
    }

    @Override
    public void release() {
        super.release();
        // Cancelling stops the infinite scale animation, which would otherwise keep running on the
        // button. Nulling it makes a second release a no-op.
        if (pulseAnimator != null) {
            pulseAnimator.cancel();
            pulseAnimator = null;
        }
        // The isRecycled check and the nulling keep repeated release calls from recycling the same
        // copy twice. nativeData.bigBitmap itself is left untouched.
        if (cachedBitmap != null && !cachedBitmap.isRecycled()) {
            cachedBitmap.recycle();
            cachedBitmap = null;
        }

    }

    /**
     * Shrinks the view to 80% and back over one second, repeating forever.
     */
    public void startPulse(View pulseView) {
        // Cancelling first keeps a rebind from stacking two infinite animations on the same view.
        if (pulseAnimator != null) {
            pulseAnimator.cancel();
        }
        AnimatorSet animatorSet = new AnimatorSet();
        //X轴放大缩小
        ObjectAnimator scaleX = ObjectAnimator.ofFloat(pulseView, "scaleX", 1f, 0.8f, 1f);
        //Y轴放大缩小
        ObjectAnimator scaleY = ObjectAnimator.ofFloat(pulseView, "scaleY", 1f, 0.8f, 1f);

        // The repeat is set on each child animator because the AnimatorSet has no repeat count of
        // its own.
        scaleX.setRepeatCount(ValueAnimator.INFINITE);
        scaleY.setRepeatCount(ValueAnimator.INFINITE);

        // The one-second duration set on the AnimatorSet applies to both children, so X and Y
        // scale together within the same cycle.
        animatorSet.setDuration(1000).play(scaleX).with(scaleY);
        animatorSet.start();
        pulseAnimator = animatorSet;

    }

    /**
     * The fixed width reserved for the text column when capping the media width. Changing it
     * shifts every width cap in bindAd.
     */
    public int getTxtWidth() {
        return DensityUtil.dip2px(getContext(), 120);
    }

    @Override
    public void initViews() {
        // The layout is inflated straight into this view, so the findViewById lookups below search
        // its children.
        LayoutInflater.from(mContext).inflate(R.layout.mix_native_all_banner, this, true);
        titleView = findViewById(R.id.mix_tv_tittle);
        descView = findViewById(R.id.mix_tv_desc);
        actionButton = findViewById(R.id.dialog_btn);
        button1 = findViewById(R.id.mix_tv_btn1);
        sourceView = findViewById(R.id.tv_source);
        logoImage = findViewById(com.kwad.sdk.R.id.img_logo);
        closeButton = findViewById(R.id.mix_img_close);
        bigImage = findViewById(R.id.mix_img_big);
        blurImage = findViewById(R.id.bg_img_blur);
        bigLayout = findViewById(R.id.mix_big_layout);
        mediaContainer = findViewById(com.kwad.sdk.R.id.fl_mediaViewContainer);
        rootLayout = findViewById(R.id.mix_native_root);
        // A listener is set on the root view itself. bindAd also registers the same view as
        // clickable.
        this.setOnClickListener(new EmptyClickListener());

    }


}
