/*
 * Shows a native ad as a card: the constructor inflates one of two layouts by style and looks up
 * its child views, and bindAd or the deprecated bindData fill them from the ad data. Image
 * fallbacks, a media view and a download-state button label are applied there. setLayout then
 * sizes everything from one width value and places the card with margins taken from the ADParam.
 * bindAd also reports show and success, adds the view to a container, and registers the whole card
 * as the click area. release notifies the close listener and recycles the held bitmap.
 */
package ad.mix.banner;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.qq.e.R;
import com.vimedia.ad.common.ADParam;
import com.vimedia.ad.nat.GifBorderView;
import com.vimedia.ad.nat.NativeData;

import java.util.ArrayList;

import ad.mix.common.utils.DensityUtil;
import ad.mix.common.utils.image.BitmapLoader;
import ad.mix.common.utils.image.ImageLoader;
import ad.mix.view.manager.AdContainerCallback;
import ad.mix.view.manager.AdSdkContext;

public class NativeMsgView extends BaseNativeAdView {

    /**
     * Style 0 inflates native_all_msg and gets the square layout branch in setLayout; style 1 gets
     * the 4:3 branch.
     */
    public static final int DEFAULT_STYLE = 0;

    public CloseListener closeListener;
    public String tag = "NativeMsgView";

    /**
     * Set once in the constructor and read again by setLayout, so the inflated layout and the
     * computed geometry always match.
     */
    public int style;

    public RelativeLayout adContentLayout;
    public ImageView closeView;
    /**
     * Recycled and cleared by release.
     */
    public android.graphics.Bitmap bitmap;
    public ImageView logoView;
    public RelativeLayout middleLayout;
    public TextView sourceView;
    public ImageView iconView;
    public TextView titleView;
    public TextView descView;
    public LinearLayout titleLayout;
    public android.widget.ImageView bgBigImageView;
    public android.widget.ImageView blurImageView;
    public android.widget.FrameLayout mediaContainer;
    public android.widget.ImageView bigImageView;
    /**
     * Built by setLayout and stays null for a style other than 0 or 1, in which case the view
     * keeps whatever params it already had.
     */
    public android.widget.FrameLayout.LayoutParams layoutParams;
    /**
     * Set when no big image can be shown: the list is empty or missing, or the load failed or
     * returned null.
     */
    public boolean imageLoadFailed;
    public TextView downloadButton;

    public NativeMsgView(Context context) {
        this(context, DEFAULT_STYLE, null);
    }

    /**
     * The style also chooses the layout resource. Any value other than 0 or 1 inflates nothing, so
     * every findViewById below returns null.
     */
    public NativeMsgView(Context context, int defStyleAttr, NativeAdData data) {
        super(context, null, defStyleAttr, data);
        style = defStyleAttr;
        if (defStyleAttr == 0) {
            Log.i(tag, "defStyleAttr = " + defStyleAttr);
            LayoutInflater.from(context).inflate(R.layout.native_all_msg, this, true);
        } else if (defStyleAttr == 1) {
            Log.i(tag, "defStyleAttr = " + defStyleAttr);
            LayoutInflater.from(context).inflate(R.layout.native_msg_all_no_button, this, true);
        }
        //图标：img_icon
        iconView = findViewById(R.id.img_icon);
        adContentLayout = findViewById(R.id.rl_adContent);
        //标题、按钮：ll_tittle
        titleLayout = findViewById(R.id.ll_tittle);
        middleLayout = findViewById(R.id.rl_middle);
        //标题:tv_tittle
        titleView = findViewById(R.id.tv_tittle);
        //按钮:dialog_btn
        downloadButton =  findViewById(R.id.dialog_btn);
        descView = findViewById(R.id.tv_desc);
        sourceView = findViewById(R.id.tv_source);
        //大图：img_big
        bigImageView = findViewById(R.id.img_big);
        //背景、模糊背景
        bgBigImageView =findViewById(R.id.bg_img_big);
        blurImageView = findViewById(R.id.bg_img_blur);
        mediaContainer = findViewById(com.kwad.sdk.R.id.fl_mediaViewContainer);
        //logo：img_logo
        logoView = findViewById(com.kwad.sdk.R.id.img_logo);
        //关闭按钮：img_close
        closeView = findViewById(R.id.img_close);
        //gif背景：gif_border
        GifBorderView contentBg = (GifBorderView)findViewById(R.id.gif_border);

        // Null-checked because a layout may not contain a close button.
        if (closeView != null) {
            closeView.setOnClickListener(new CloseClickListener(this));
        }
    }

    @Override
    public void bindAd(ADParam adParam, AdContainerCallback callback) {
        this.adParam = adParam;
        // The ADParam is stored first, so the failure can still be reported with code -19 before
        // returning. No views are touched in that case.
        if (nativeAdData == null) {
            DensityUtil.logError("ad-manager", tag + " showAd error nativeAdData is null");
            if (this.adParam != null)
                this.adParam.openFail("-19", "", "", "");
            return;
        }

        // A missing title hides the icon together with the title.
        if (nativeAdData.mTitle != null) {
            titleView.setText(nativeAdData.mTitle);
        } else {
            iconView.setVisibility(View.GONE);
            titleView.setVisibility(View.GONE);
        }

        if (nativeAdData.mAdSource != null) {
            sourceView.setText(nativeAdData.mAdSource);
        } else {
            sourceView.setVisibility(View.GONE);
        }
        if (nativeAdData.mDesc != null) {
            descView.setText(nativeAdData.mDesc);
        } else {
            descView.setVisibility(View.GONE);
        }
        if (nativeAdData.mLogoBitmap != null) {
            logoView.setImageBitmap(nativeAdData.mLogoBitmap);
        }
        // A bitmap already cached on the data is reused, so binding the same data again does not
        // load the image again.
        if (nativeAdData.bigBitmap != null) {
            bigImageView.setImageBitmap(nativeAdData.bigBitmap);
        } else {
            if (nativeAdData.mImageList != null && nativeAdData.mImageList.size() != 0) {
                // Only the first URL is loaded. The result is cached into nativeAdData.bigBitmap,
                // and a null bitmap or a failure falls back to loading the icon instead.
                BitmapLoader.getInstance().load(getContext(), nativeAdData.mImageList.get(0), new BitmapLoader.BitmapLoadCallback() {
                    @Override
                    public void onImageLoaded(String url, Bitmap bitmap) {
                        if (bitmap != null) {
                            nativeAdData.bigBitmap = bitmap;
                            bigImageView.setImageBitmap(bitmap);
                        } else {
                            imageLoadFailed = true;
                            loadIcon(NativeMsgView.this);
                        }
                    }

                    @Override
                    public void onImageFailed(String url, String reason) {
                        imageLoadFailed = true;
                        loadIcon(NativeMsgView.this);
                    }
                });
            } else {
                // An empty or missing image list does not trigger the icon fallback here, so the
                // icon keeps whatever the layout shows.
                imageLoadFailed = true;
            }
        }
        try {
            View mediaView = nativeAdData.mediaView;
            if (mediaView != null) {
                // A View may have only one parent, so the media view is detached from any earlier
                // container; addView would throw IllegalStateException otherwise.
                if (mediaView.getParent() != null) {
                    ((ViewGroup) mediaView.getParent()).removeView(mediaView);
                }
                // -1 is MATCH_PARENT, so the media view fills the container in both directions.
                // Any error here is caught, so the rest of the binding still runs.
                mediaContainer.addView(mediaView, new FrameLayout.LayoutParams(-1, -1));
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
        downloadButton.setText(TextUtils.isEmpty(nativeAdData.mButtonText) ? "点击下载" : nativeAdData.mButtonText);
        // The four callbacks drive the button label through percent progress, install, open, and
        // back to download on an error with any code.
        nativeAdData.mDownloadListener = new NativeData.o0oo0000() {
            @Override
            public void Ooooo00(int percent) {
                downloadButton.setText("下载" + percent + "%");
            }

            @Override
            public void Oooooo0() {
                downloadButton.setText("点击安装");
            }

            @Override
            public void o0OOo000() {
                downloadButton.setText("点击打开");
            }

            @Override
            public void o0oo0000(int code, String message) {
                downloadButton.setText("点击下载");
            }
        };
        // Geometry is applied before show/success is reported and before the view is added, so the
        // params handed on below are the computed ones.
        setLayout(adParam);
        this.adParam.onADShow();
        this.adParam.openSuccess();
        // Without a callback the view goes to the shared AdSdkContext instance.
        if (callback != null)
            callback.addADView(this, "msg");
        else
            AdSdkContext.getInstance().addADView(this, "msg");
        ArrayList<View> clickViews = new ArrayList<>();
        clickViews.add(this);
        // The card itself is the only click view, passed along with its current FrameLayout
        // params.
        nativeAdData.Oooo(this, clickViews, getLayoutParams());
    }

    /**
     * Older binding path. Unlike bindAd, it loads the icon whenever a URL exists and lays out
     * several images side by side. It does not report show or success, add the view to a container
     * or register click views.
     */
    @Deprecated
    public void bindData(NativeData nativeData, ADParam adParam) {
        // The cast throws ClassCastException unless the data is a NativeAdData.
        nativeAdData = (NativeAdData) nativeData;
        // This field is replaced again by setLayout, which stores the adParam argument, so after
        // this call it holds the argument, not mADParam.
        this.adParam = ((NativeAdData) nativeData).mADParam;
        if (((NativeAdData) nativeData).mTitle != null) {
            titleView.setText(((NativeAdData) nativeData).mTitle);
        } else {
            iconView.setVisibility(View.GONE);
            titleView.setVisibility(View.GONE);
        }
        if (((NativeAdData) nativeData).mDesc != null) {
            descView.setText(((NativeAdData) nativeData).mDesc);
        } else {
            descView.setVisibility(View.GONE);
        }
        if (nativeData.mLogoBitmap != null) {
            logoView.setImageBitmap(nativeData.mLogoBitmap);
        }
        if (nativeData.bigBitmap != null) {
            bigImageView.setImageBitmap(nativeData.bigBitmap);
        } else {
            if (nativeData.mImageList != null) {
                // Exactly one image goes through BigImageLoadCallback. Any other count, including
                // an empty list, takes the row branch below.
                if (nativeData.mImageList.size() == 1) {
                    ImageLoader.getInstance().load(getContext(), nativeData.mImageList.get(0), new BigImageLoadCallback(this, nativeData, adParam));
                } else {
                    // The row is added to the media container at once, before any load finishes.
                    // Each load gets the same row and the same weight-1 params, so children placed
                    // there share the width equally.
                    LinearLayout layout = new LinearLayout(getContext());
                    layout.setOrientation(LinearLayout.HORIZONTAL);
                    LinearLayout.LayoutParams llParams = new LinearLayout.LayoutParams(-1, -1);
                    llParams.weight = 1;
                    for (String url : nativeData.mImageList) {
                        ImageLoader.getInstance().load(getContext(), url, new LifecycleOwnerHost(this, layout, llParams, nativeData, adParam));
                    }
                    mediaContainer.addView(layout, new FrameLayout.LayoutParams(-1, -1));
                }
            } else {
                imageLoadFailed = true;
            }
        }

        if (nativeData.mIconUrl != null) {
            ImageLoader.getInstance().load(getContext(), nativeData.mIconUrl, new NewsPresenter(this));
        } else {
            iconView.setVisibility(View.GONE);
        }
        try {
            View mediaView = nativeAdData.mediaView;
            if (mediaView != null) {
                if (mediaView.getParent() != null) {
                    ((ViewGroup) mediaView.getParent()).removeView(mediaView);
                }
                mediaContainer.addView(mediaView, new FrameLayout.LayoutParams(-1, -1));
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }

        downloadButton.setText(TextUtils.isEmpty(nativeData.mButtonText) ? "点击下载" : nativeData.mButtonText);
        // Replaces any listener set earlier on this data, such as the one installed by bindAd.
        nativeData.mDownloadListener = new ConfigResponse(this);
        // setLayout reads size and position from this argument, so a null ADParam here throws
        // NullPointerException.
        setLayout(adParam);
    }


    /**
     * Fallback used when the big image can't be shown. It hides the icon when there is no data or
     * icon URL, and otherwise loads the icon through MixImageLoadCallback.
     */
    public static void loadIcon(NativeMsgView adContainer) {
        if (adContainer.nativeAdData == null || adContainer.nativeAdData.mIconUrl == null) {
            adContainer.iconView.setVisibility(View.GONE);
        } else {
            ImageLoader.getInstance().load(adContainer.getContext(), adContainer.nativeAdData.mIconUrl, new MixImageLoadCallback(adContainer));
        }
    }

    /**
     * Every size is a fraction of one width, so the card scales as a whole. Divisions are integer,
     * so values round down; for example, 720 * 110 / 598 gives 132.
     */
    private void setLayout(ADParam param) {
        adParam = param;
        DisplayMetrics dm = getResources().getDisplayMetrics();
        // The default is the shorter screen side, so landscape does not widen the card: 1080x2340
        // gives 1080. A positive "width" in the ADParam overrides it.
        int width = dm.widthPixels > dm.heightPixels ? dm.heightPixels : dm.widthPixels;
        if (adParam.getIntValue("width") > 0) {
            width = adParam.getIntValue("width");
        }
        // 高度参数读取后未被使用
        if (adParam.getIntValue("height") > 0) {
            adParam.getIntValue("height");
        }
        // x and y become the left and top margins of the card in its FrameLayout parent.
        int x = adParam.getIntValue("x");
        int y = adParam.getIntValue("y");
        Log.i(tag, "width=" + adParam.getIntValue("width") + ",height=" + adParam.getIntValue("height") + ",x=" + adParam.getIntValue("x") + ",y=" + adParam.getIntValue("y"));
        //        区分两种style下的布局
        if (style == DEFAULT_STYLE) {
            // Square card. With width 720: title row 54 high with top margin 84 + 426 + 12 = 522,
            // middle area 426 high at top margin 90, description 84 high, title text 30 px and
            // description text 33 px.
            layoutParams = new FrameLayout.LayoutParams(-1, -2);
            //            定义容器的宽、高
            layoutParams.width = width;
            layoutParams.height = width;
            //            定义位置
            layoutParams.leftMargin = x;
            layoutParams.topMargin = y;
            RelativeLayout.LayoutParams rlLayoutParams = new RelativeLayout.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT);
            adContentLayout.setLayoutParams(rlLayoutParams);

            RelativeLayout.LayoutParams lyLayoutParams = new RelativeLayout.LayoutParams(width, width * 18 * 3 / 720);

            int mediaHeight = width * 28 * 3 / 720;
            int bottomHeight = width * 426 / 720;
            lyLayoutParams.topMargin = mediaHeight + bottomHeight + width * 4 * 3 / 720;
            lyLayoutParams.leftMargin = DensityUtil.dp2px(getContext(), 10);
            lyLayoutParams.rightMargin = DensityUtil.dp2px(getContext(), 10);
            titleLayout.setLayoutParams(lyLayoutParams);

            titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX,width*30/720);
            RelativeLayout.LayoutParams mLayoutParams = new RelativeLayout.LayoutParams(width, bottomHeight);
            mLayoutParams.leftMargin = DensityUtil.dp2px(getContext(), 10);
            mLayoutParams.rightMargin = DensityUtil.dp2px(getContext(), 10);
            mLayoutParams.topMargin = width * 30 * 3 / 720;
            middleLayout.setLayoutParams(mLayoutParams);

            RelativeLayout.LayoutParams descLayoutParams = new RelativeLayout.LayoutParams(width, mediaHeight);
            descLayoutParams.bottomMargin = width * 2 * 3 / 720;
            descLayoutParams.leftMargin = DensityUtil.dp2px(getContext(), 10);
            descLayoutParams.rightMargin = DensityUtil.dp2px(getContext(), 10);

            descView.setLayoutParams(descLayoutParams);
            descView.setTextSize(TypedValue.COMPLEX_UNIT_PX,width * 33/720);

            // With width 720 the button is 360 by 132, bottom-centred with top margin 15, and its
            // text is 720 * 110 / 598 * 0.4 ≈ 53 px. Float math keeps the fraction that the
            // integer height drops.
            RelativeLayout.LayoutParams buttonParams = new RelativeLayout.LayoutParams(width / 2, width * 110 / 598);

            // The text size is set in pixels, at 40% of the button height.
            downloadButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, width * 110.0F / 598.0F * 4 / 10);

            buttonParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            buttonParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
            buttonParams.topMargin = width * 5 * 3 / 720;
            downloadButton.setLayoutParams(buttonParams);
        } else if (style == 1) {
            layoutParams = new FrameLayout.LayoutParams(-1, -2);
            //            定义容器的宽、高
            layoutParams.width = width;
            // Style 1 is 3:4 high: width 720 gives height 540, a title row without a top margin,
            // 40 px title text and a 426-high middle area.
            layoutParams.height = width * 3 / 4;
            //            定义位置
            layoutParams.leftMargin = x;
            layoutParams.topMargin = y;

            RelativeLayout.LayoutParams rlLayoutParams = new RelativeLayout.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT);
            adContentLayout.setLayoutParams(rlLayoutParams);

            RelativeLayout.LayoutParams lyLayoutParams = new RelativeLayout.LayoutParams(width, width * 18 * 3 / 720);
            lyLayoutParams.leftMargin = DensityUtil.dp2px(getContext(), 10);
            lyLayoutParams.rightMargin = DensityUtil.dp2px(getContext(), 10);
            titleLayout.setLayoutParams(lyLayoutParams);
            titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX,width * 40/720);

            RelativeLayout.LayoutParams mLayoutParams = new RelativeLayout.LayoutParams(width, width * 426 / 720);
            middleLayout.setLayoutParams(mLayoutParams);

            RelativeLayout.LayoutParams descLayoutParams = new RelativeLayout.LayoutParams(width, width * 28 * 3 / 720);
            descLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            descView.setLayoutParams(descLayoutParams);
            descView.setTextSize(TypedValue.COMPLEX_UNIT_PX,width * 33/720);
            descView.setMaxEms(13);

            // A narrower button, one third of the width, pinned right. With width 720 it is 240 by
            // 132, with bottom margin 15 and right margin 9.
            RelativeLayout.LayoutParams buttonParams = new RelativeLayout.LayoutParams(width / 3, width * 110 / 598);
            downloadButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, width * 110.0F / 598.0F * 4 / 10);
            buttonParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            buttonParams.bottomMargin = width * 5 * 3 / 720;
            buttonParams.rightMargin = width * 3 * 3 / 720;
            downloadButton.setLayoutParams(buttonParams);
        }
        // Skipped when the style matched neither branch.
        if (layoutParams != null)
            setLayoutParams(layoutParams);
    }

    /**
     * Reports success each time the view is attached, provided an ADParam has been bound. This is
     * in addition to the report made in bindAd.
     */
    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (this.adParam != null)
            this.adParam.openSuccess();
    }

    @Override
    public void release() {
        // The base release runs first, then the close listener, then the bitmap is recycled.
        super.release();
        if (closeListener != null) {
            closeListener.onClose();
        }
        // A bitmap that is already recycled is left untouched and the field keeps its reference.
        if (bitmap != null) {
            if (!bitmap.isRecycled()) {
                bitmap.recycle();
                bitmap = null;
            }
        }
    }

    /**
     * Callers such as bindAd rely on FrameLayout params. If the parent installed any other type,
     * this cast would throw ClassCastException.
     */
    @Override
    public FrameLayout.LayoutParams getLayoutParams() {
        return (FrameLayout.LayoutParams) super.getLayoutParams();
    }

    /**
     * Exposes the container that holds the media view or the image row, so outside code can attach
     * its own content there.
     */
    public ViewGroup getMediaViewContainer() {
        return mediaContainer;
    }

    /**
     * Called from release, and from the close button through CloseClickListener.
     */
    public interface CloseListener {
        void onClose();
    }

    @Deprecated
    public void setClickCloseListener(CloseListener listener) {
        closeListener = listener;
    }

}
