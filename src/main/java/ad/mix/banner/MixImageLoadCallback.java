/*
 * Receives the result of an asynchronous image load and places the bitmap into a NativeMsgView.
 * The host's bigImageMode flag decides whether the bitmap fills the large-image and background
 * views or only the icon slot.
 */
package ad.mix.banner;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;

import ad.mix.common.utils.image.ImageLoader;

/**
 * 图片异步加载回调
 */
public class MixImageLoadCallback implements ImageLoader.ImageLoadCallback {

    public final NativeMsgView host;

    public MixImageLoadCallback(NativeMsgView nativeMsgView) {
        host = nativeMsgView;
    }


    /**
     * 图片加载成功
     *
     * @param url    图片下载地址
     * @param bitmap 已成功下载图片
     */
    @Override
    public void onImageLoaded(String url, Bitmap bitmap) {
        if (host.bigImageMode) {
            host.iconView.setVisibility(View.GONE);
            // The mutable RGB_565 copy is held in blurBitmap for the background view. The original
            // bitmap goes to the foreground image and to nativeData.bigBitmap.
            host.blurBitmap = bitmap.copy(Bitmap.Config.RGB_565, true);
            host.bgBigImageView.setImageBitmap(host.blurBitmap);
            host.blurImageView.setVisibility(View.VISIBLE);
            host.bigImageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            host.bigImageView.setImageBitmap(bitmap);
            host.bigImageView.setBackgroundColor(Color.parseColor("#80000000"));
            host.nativeData.bigBitmap = bitmap;
        } else {
            host.iconBitmap = bitmap;
            host.iconView.setImageBitmap(bitmap);
        }
    }

    /**
     * 图片加载失败
     *
     * @param url   图片下载地址
     * @param error 错误信息
     */
    @Override
    public void onImageFailed(String url, String error) {
        // Only the icon view is hidden on failure, in either mode.
        host.iconView.setVisibility(View.GONE);
    }
}
