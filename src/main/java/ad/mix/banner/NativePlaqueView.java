/*
 * Shows a native interstitial ad inside a dialog that only closes through this view's close
 * button. bindData fills title, description, source, pictures, icon, media view and logo from the
 * given NativeAdData, then adds this view to a new Dialog at the given width and height and shows
 * it. When there is neither a big bitmap nor an image list, the icon is drawn as the main picture
 * over a copied background. Attaching to the window wires the close button to release, which
 * cancels the dialog, notifies the listener and recycles that copy.
 */
package ad.mix.banner;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.qq.e.R;
import com.vimedia.ad.nat.NativeData;

import ad.mix.common.utils.image.ImageLoader;

public class NativePlaqueView extends BaseNativeAdView {

    public ImageView iconView;
    public TextView titleView;
    public TextView sourceView;
    public TextView descView;
    public ImageView closeButton;
    public FrameLayout mediaContainer;
    public ImageView bigImageView;
    public ImageView bigBgView;
    public ImageView blurView;
    public ImageView logoView;

    /**
     * Mutable RGB_565 copy of the icon, owned by this view and recycled in release.
     */
    public Bitmap backgroundBitmap;

    public Dialog dialog;
    public NativePlaqueClickCloseListener clickCloseListener;
    public View rootView;

    /**
     * Set by bindData before the icon request starts, so the icon callback knows whether to fill
     * the main picture or the small icon.
     */
    public boolean useIconAsBig;

    /**
     * nativeData starts as null; bindData supplies it, so nothing that reads nativeData may run
     * before bindData.
     */
    public NativePlaqueView(Context context) {
        super(context, null);
    }

    /**
     * Caches children of the inflated layout; setRootViewBg and the close-button wiring rely on
     * rootView and closeButton found here.
     */
    @Override
    public void initViews() {
        LayoutInflater.from(getContext()).inflate(R.layout.native_all_plaque, this, true);
        rootView = (View) this.findViewById(R.id.rl_plaque_container);
        iconView = (ImageView) this.findViewById(R.id.img_icon);
        titleView = (TextView) this.findViewById(R.id.tv_tittle);
        sourceView = (TextView) this.findViewById(R.id.tv_source);
        descView = (TextView) this.findViewById(R.id.tv_desc);
        bigImageView = (ImageView) this.findViewById(R.id.img_big);
        bigBgView = (ImageView) this.findViewById(R.id.bg_img_big);
        blurView = (ImageView) this.findViewById(R.id.bg_img_blur);
        mediaContainer = (FrameLayout) this.findViewById(R.id.plaque_video_container);
        logoView = (ImageView) this.findViewById(com.kwad.sdk.R.id.img_logo);
        closeButton = (ImageView) this.findViewById(R.id.img_close);
    }

    /**
     * Content is filled before the dialog is shown, and showing the dialog attaches this view,
     * which is what wires the close button.
     */
    public void bindData(final NativeAdData nativeData, int width, int height) {
        this.nativeData = nativeData;
        this.adParam = nativeData.mADParam;

        // title
        if (nativeData.mTitle != null) {
            titleView.setText(nativeData.mTitle);
        } else {
            titleView.setVisibility(View.GONE);
        }

        // desc
        if (nativeData.mDesc != null) {
            descView.setText(nativeData.mDesc);
        } else {
            descView.setVisibility(View.GONE);
        }

        // AdSource
        if (nativeData.mAdSource != null) {
            sourceView.setText(nativeData.mAdSource);
        } else {
            sourceView.setVisibility(View.GONE);
        }

        // big image
        if (nativeData.bigBitmap != null) {
            bigImageView.setImageBitmap(nativeData.bigBitmap);
        } else if (nativeData.mImageList != null) {
            // An empty list takes the multi-picture branch and adds an empty row.
            if (nativeData.mImageList.size() == 1) {
                ImageLoader.getInstance().loadImage(getContext(), nativeData.mImageList.get(0), new ImageLoader.ImageLoadCallback() {
                    @Override
                    public void onLoadSuccess(String url, Bitmap bitmap) {
                        bigImageView.setImageBitmap(bitmap);
                    }

                    @Override
                    public void onLoadFail(String url, String error) {

                    }
                });
            } else {
                final LinearLayout imageRow = new LinearLayout(getContext());
                imageRow.setOrientation(LinearLayout.HORIZONTAL);
                final LinearLayout.LayoutParams rowLp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
                // Every picture reuses these params with weight 1, so the pictures split the row
                // width equally.
                rowLp.weight = 1;

                // Pictures are appended as their loads finish, so their order on screen can differ
                // from the list order.
                for (final String imgUrl : nativeData.mImageList) {
                    ImageLoader.getInstance().loadImage(getContext(), imgUrl, new ImageLoader.ImageLoadCallback() {
                        @Override
                        public void onLoadSuccess(String url, Bitmap bitmap) {
                            final ImageView picture = new ImageView(getContext());
                            picture.setImageBitmap(bitmap);
                            imageRow.addView(picture, rowLp);
                        }

                        @Override
                        public void onLoadFail(String url, String error) {

                        }
                    });
                }
                // The row is added at once, before any picture arrives, and grows as callbacks add
                // images.
                mediaContainer.addView(imageRow, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
            }
        } else {
            useIconAsBig = true;
        }
        // icon
        if (nativeData.mIconUrl != null) {
            ImageLoader.getInstance().loadImage(getContext(), nativeData.mIconUrl, new ImageLoader.ImageLoadCallback() {
                @Override
                public void onLoadSuccess(String url, Bitmap bitmap) {
                    // The background gets its own copy so that recycling it in release does not
                    // touch the bitmap shown in bigImageView.
                    ImageView iv = null;
                    if (useIconAsBig) {
                        iconView.setVisibility(GONE);
                        iv = bigImageView;
                        backgroundBitmap = bitmap.copy(Bitmap.Config.RGB_565, true);
                        bigBgView.setImageBitmap(backgroundBitmap);
                        blurView.setVisibility(VISIBLE);
                        bigImageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                    } else {
                        iv = iconView;
                    }
                    iv.setImageBitmap(bitmap);
                }

                @Override
                public void onLoadFail(String url, String error) {
                    iconView.setVisibility(GONE);
                }
            });
        } else {
            iconView.setVisibility(GONE);
        }

        // media view
        View video = nativeData.mediaView;
        if (video != null) {

            // Detaches the media view from any earlier parent, since addView throws for a view
            // that already has one.
            ViewGroup p = (ViewGroup) video.getParent();
            if (p != null) p.removeView(video);
            mediaContainer.addView(video,  new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));

            // When nativeData calls o0oo0000 on this listener, the main picture is hidden so the
            // media view is not covered.
            nativeData.mMediaListener = new NativeData.o0OOo000() {
                @Override
                public void o0oo0000() {
                    bigImageView.setVisibility(View.GONE);
                }
            };
        }
        // logo
        if (nativeData.mLogoBitmap != null) {
            logoView.setImageBitmap(nativeData.mLogoBitmap);
        }

        // The given width and height size this view inside the dialog window, centered.
        final FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(width, height);
        lp.gravity = Gravity.CENTER;
        dialog = new Dialog(getContext(), R.style.NativeExpressDialog);
        // With both set, the back key and outside taps do not close the dialog; release is the way
        // it is cancelled.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        Window window = dialog.getWindow();
        window.addContentView(this, lp);
        dialog.show();

    }

    /**
     * The listener is set on every attach, after initViews has found the close button.
     */
    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        closeButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                release();
            }
        });
    }

    /**
     * The background view is cleared before recycling so it never draws a recycled bitmap; the
     * null assignment stops a second release from recycling again.
     */
    @Override
    public void release() {
        super.release();
        if (dialog != null) dialog.cancel();
        if (clickCloseListener != null) clickCloseListener.onCloseClick();
        if (backgroundBitmap != null && !backgroundBitmap.isRecycled()) {
            bigBgView.setImageBitmap(null);
            backgroundBitmap.recycle();
            backgroundBitmap = null;
        }
    }

    @Deprecated
    public void setClickCloseListener(NativePlaqueClickCloseListener clickCloseListener) {
        this.clickCloseListener = clickCloseListener;
    }

    /**
     * Needs initViews to have run, since rootView is found there.
     */
    public void setRootViewBg(int color) {
        rootView.setBackgroundColor(color);
    }

    public interface NativePlaqueClickCloseListener {
        public void onCloseClick();
    }
}
