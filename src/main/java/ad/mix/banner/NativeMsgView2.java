/*
 * Builds a native ad view that shows a main picture at a 16:9 height for the chosen width, placed
 * at x and y offsets. bindAdView fills the logo, main picture, source label and any media view
 * from nativeData. It then calls setLayout, attaches itself through the container callback or the
 * shared AdSdkContext, registers itself as the click view and reports show and open to adParam. If
 * the main picture has no URL or fails to load, loadFailed is set and loadIcon may fetch the icon
 * instead.
 */
package ad.mix.banner;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.qq.e.R;
import com.vimedia.ad.common.ADParam;

import java.util.ArrayList;

import ad.mix.banner.core.AdContainerCallback;
import ad.mix.banner.core.AdSdkContext;
import ad.mix.common.utils.DensityUtil;
import ad.mix.common.utils.image.BitmapLoader;
import ad.mix.common.utils.image.ImageLoader;

public class NativeMsgView2 extends BaseNativeAdView {

    public RelativeLayout middleLayout;
    public ImageView bigImageView;
    public ImageView bigBgView;
    public ImageView blurView;
    public ImageView logoView;
    public FrameLayout mediaContainer;

    public TextView sourceView;

    /**
     * Freed in release; the null check plus isRecycled keeps a second release from recycling it
     * twice.
     */
    public Bitmap backgroundBitmap;
    public FrameLayout.LayoutParams containerParams;

    public NativeMsgClickCloseListener clickCloseListener;

    /**
     * Set when the main picture has no URL, loads as null or fails; loadIcon only requests the
     * icon while this is true.
     */
    public boolean loadFailed = false;

    /**
     * The cast holds once setLayout has installed containerParams, which bindAdView does before it
     * calls this at the registration step.
     */
    @Override
    public FrameLayout.LayoutParams getLayoutParams() {
        return (FrameLayout.LayoutParams) super.getLayoutParams();
    }

    public NativeMsgView2(Context context, NativeAdData nativeData) {
        super(context, nativeData);
    }

    /**
     * Inflates the layout into this view and caches its children; of these, only the close button
     * is null-checked before use.
     */
    @Override
    public void initViews() {
        LayoutInflater.from(getContext()).inflate(R.layout.native_msg_main_picture, this, true);
        mediaContainer = (FrameLayout) this.findViewById(com.kwad.sdk.R.id.fl_mediaViewContainer);
        middleLayout = (RelativeLayout) this.findViewById(R.id.rl_middle);
        bigImageView = (ImageView) this.findViewById(R.id.img_big);
        bigBgView = (ImageView) this.findViewById(R.id.bg_img_big);
        blurView = (ImageView) this.findViewById(R.id.bg_img_blur);

        logoView = (ImageView) this.findViewById(com.kwad.sdk.R.id.img_logo);

        sourceView = (TextView) this.findViewById(R.id.tv_source);

        ImageView closeBtn = (ImageView) this.findViewById(R.id.img_close);
        if (closeBtn != null) {
            closeBtn.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    release();
                }
            });
        }
    }

    /**
     * Reports openSuccess on every attach, in addition to the call at the end of bindAdView.
     */
    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (this.adParam != null) this.adParam.openSuccess();
    }

    /**
     * The parent's release runs first, then the close listener is told, then the background bitmap
     * is recycled and cleared.
     */
    @Override
    public void release() {
        super.release();

        if (clickCloseListener != null) {
            clickCloseListener.onCloseClick();
        }
        if (backgroundBitmap != null && !backgroundBitmap.isRecycled()) {
            backgroundBitmap.recycle();
            backgroundBitmap = null;
        }
    }

    /**
     * Width comes from the "width" param when positive, else the shorter screen side; height is
     * width times 0.5625 truncated, so a width of 1080 gives 607 (1080 × 0.5625 = 607.5). x and y
     * become the left and top margins inside the parent FrameLayout.
     */
    private void setLayout(ADParam adParam) {
        this.adParam = adParam;
        DisplayMetrics dm = this.getResources().getDisplayMetrics();
        // Taking the shorter side keeps the fallback width equal to the portrait width in either
        // orientation, e.g. 1080 on a 1080×1920 screen.
        int width = adParam.getIntValue("width") > 0 ? adParam.getIntValue("width") : Math.min(dm.widthPixels, dm.heightPixels);
        if (adParam.getIntValue("height") > 0) {
            adParam.getIntValue("height");
        }
        int x = adParam.getIntValue("x");
        int y = adParam.getIntValue("y");

        Log.i("NativeMsgView", "width=" + adParam.getIntValue("width") + ",height=" + adParam.getIntValue("height") + ",x=" + adParam.getIntValue("x") + ",y=" + adParam.getIntValue("y"));

        logoView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);

        final int logoWidth = DensityUtil.dip2px(AdSdkContext.getInstance().context, 18);
        final int logoHeight = DensityUtil.dip2px(AdSdkContext.getInstance().context, 18);

        final FrameLayout.LayoutParams logoParams = new FrameLayout.LayoutParams(logoWidth, logoHeight);
        final int paddingLeft = DensityUtil.dip2px(AdSdkContext.getInstance().context, 2F);
        final int paddingBottom = DensityUtil.dip2px(AdSdkContext.getInstance().context, 2F);

        logoParams.leftMargin = paddingLeft;
        logoParams.bottomMargin = paddingBottom;
        logoParams.gravity = Gravity.START | Gravity.BOTTOM;

        containerParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        containerParams.width = width;
        containerParams.height = (int) (width * (0.5625f));
        containerParams.leftMargin = x;
        containerParams.topMargin = y;

        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        // The middle layout fills this view, so it takes the size set in containerParams.
        middleLayout.setLayoutParams(lp);
        setLayoutParams(containerParams);
    }

    /**
     * Static helper called from the picture-load callbacks after they set loadFailed; with no icon
     * URL or with loadFailed still false it does nothing.
     */
    public static void loadIcon(
            final NativeMsgView2 nativeMsgView2) {
        if (nativeMsgView2.nativeData.mIconUrl != null && nativeMsgView2.loadFailed) {
            ImageLoader.getInstance().loadImage(nativeMsgView2.getContext(), nativeMsgView2.nativeData.mIconUrl, new MsgViewIconCallback(nativeMsgView2));
        }
    }

    /**
     * Steps must keep this order: setLayout has to run before getLayoutParams is handed on below,
     * and the picture load is asynchronous, so its callbacks may arrive after this method returns.
     */
    @Override
    public void bindAdView(ADParam adParam, AdContainerCallback adContainerCallback) {
        this.adParam = adParam;

        if (this.nativeData.mLogoBitmap != null) {
            logoView.setImageBitmap(this.nativeData.mLogoBitmap);
        }

        if (this.nativeData.bigBitmap != null) {
            bigImageView.setImageBitmap(this.nativeData.bigBitmap);
        } else if (this.nativeData.mImageList != null && this.nativeData.mImageList.size() != 0) {
            // Only the first URL in the list is used; a successful result is stored in
            // nativeData.bigBitmap so a later bind shows it without loading again.
            BitmapLoader.getInstance().loadBitmap(this.getContext(), this.nativeData.mImageList.get(0), new BitmapLoader.BitmapLoadCallback() {
                @Override
                public void onLoadSuccess(String url, Bitmap bitmap) {
                    // A null bitmap on success is handled like a failure.
                    if (bitmap != null) {
                        nativeData.bigBitmap = bitmap;
                        bigImageView.setImageBitmap(bitmap);
                    } else {
                        loadFailed = true;
                        loadIcon(NativeMsgView2.this);
                    }
                }

                @Override
                public void onLoadFail(String url, String msg) {
                    loadFailed = true;
                    loadIcon(NativeMsgView2.this);
                }
            });
        } else {
            // With no picture URL at all, loadFailed is set but loadIcon is not called from this
            // branch.
            loadFailed = true;
        }

        if (this.nativeData.mAdSource != null) {
            sourceView.setText(nativeData.mAdSource);
        } else {
            sourceView.setVisibility(GONE);
        }

        // Any Throwable while moving the media view is printed and swallowed so the rest of the
        // binding still runs.
        try {
            View video = this.nativeData.mediaView;
            if (video != null) {

                // A view can have only one parent, so addView would throw if the media view were
                // still attached elsewhere.
                ViewGroup p = (ViewGroup) video.getParent();
                if (p != null) p.removeView(video);
                mediaContainer.addView(video, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));

            }
        } catch (Throwable t) {
            t.printStackTrace();
        }

        setLayout(adParam);

        // Without a callback the shared AdSdkContext attaches the view under the "msg" tag
        // instead.
        if (adContainerCallback != null) {
            adContainerCallback.addADView(this, "msg");
        } else {
            AdSdkContext.getInstance().addADView(this, "msg");
        }

        ArrayList<View> clickViews = new ArrayList<View>();
        clickViews.add(this);
        // The id is set before the view is passed to Oooo together with the click list and layout
        // params.
        this.setId(R.id.dn_id_msg_MainPicture);
        this.nativeData.Oooo(this, clickViews, getLayoutParams());
        adParam.onADShow();
        adParam.openSuccess();
    }

    @Deprecated
    public void setClickCloseListener(NativeMsgClickCloseListener clickCloseListener) {
        this.clickCloseListener = clickCloseListener;
    }

    public interface NativeMsgClickCloseListener {
        public void onCloseClick();
    }
}
