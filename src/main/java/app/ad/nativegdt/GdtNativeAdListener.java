/*
 * Turns the ad SDK's unified native ad load result into a NativeAdData for one ad param. The first
 * ad in the list is copied into a title, description, button text, faded logo, icon and image
 * URLs, then sorted by pattern type into a single image, an image group or a video and stored in
 * the renderer's nativeDataMap under the param id. Render and destroy callbacks are attached next,
 * and success is reported at once or, for bidding params, only when the bid is won. Missing ad or
 * image data, or an unknown type, ends in setStatusLoadFail before anything is stored.
 */
package app.ad.nativegdt;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.widget.FrameLayout;

import com.qq.e.ads.nativ.MediaView;
import com.qq.e.ads.nativ.NativeADUnifiedListener;
import com.qq.e.ads.nativ.NativeUnifiedADData;
import com.qq.e.ads.nativ.VideoPreloadListener;
import com.qq.e.ads.nativ.widget.NativeAdContainer;
import com.qq.e.comm.util.AdError;
import com.vimedia.ad.common.ADParam;
import com.vimedia.core.kinetic.common.param.Utils;

import java.util.ArrayList;
import java.util.List;

import app.core.ad.manager.AdSdkContext;
import ad.mix.banner.NativeAdData;
import app.core.base.common.context.AppContextHolder;
import app.core.base.util.DensityUtil;
import app.core.base.util.bitmap.BitmapUtil;
import app.core.base.util.image.ImageLoader;

public class GdtNativeAdListener implements NativeADUnifiedListener {
    /**
     * The renderer that keeps built ads in nativeDataMap and whose imageRatio is shared across
     * loads through this field.
     */
    public final NativeViewRenderer closeCallback;
    public final ADParam adParam;

    public GdtNativeAdListener(NativeViewRenderer nativeViewRenderer, ADParam adParam) {
        this.closeCallback = nativeViewRenderer;
        this.adParam = adParam;
    }

    @Override
    public void onNoAD(AdError adError) {
        DensityUtil.e("ad-gdt", "GDTNativeRendererAgent Renderer no ad,errorCode="+adError.getErrorCode()+",errorMsg="+adError.getErrorMsg());
        // The SDK error code is passed on as a string; for example, code 42 becomes "42".
        adParam.setStatusLoadFail(String.valueOf(adError.getErrorCode()),adError.getErrorMsg());
    }

    @Override
    public void onADLoaded(List<NativeUnifiedADData> ttFeedAds) {
        DensityUtil.d("ad-gdt", "GDTNativeRendererAgent NativeUnified onADLoaded");
        // Only the first ad is used; an empty list or a null first entry fails the load before any
        // data is built.
        if (ttFeedAds.size() <= 0||ttFeedAds.get(0)==null) {
            DensityUtil.i("ad-gdt", "GDTNativeRendererAgent Data is null,load failed");
            adParam.setStatusLoadFail("","Data is null,load failed");
            return;
        }
        NativeUnifiedADData nativeData = ttFeedAds.get(0);
        if(nativeData!=null&&nativeData.getExtraInfo()!=null&&!TextUtils.isEmpty((String) nativeData.getExtraInfo().get("request_id")))
            adParam.setExtraInfo("request_id",(String) nativeData.getExtraInfo().get("request_id"));

        final NativeAdData adData = new NativeAdData(AdSdkContext.getInstance().context, adParam);
        adData.data = nativeData;
        adData.mTitle = nativeData.getTitle();
        adData.mDesc = nativeData.getDesc();
        // The button text depends only on whether the ad is an app download ad.
        adData.mButtonText = nativeData.isAppAd() ? "点击下载" : "点击浏览";
        // The logo comes from a drawable found by name in the app's own package, not from the ad.
        Bitmap bitmap = BitmapUtil.decodeResource(AppContextHolder.getInstance().getContext().getResources(),
                AppContextHolder.getInstance().getContext().getResources().getIdentifier("gdt_white", "drawable", Utils.get_package_name()));

        // keep the logo's colours but make it almost fully transparent
        int[] oldPixes = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(oldPixes, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        for (int i = 0; i < oldPixes.length; i++) {
            // Only the alpha byte is replaced: a pixel 0xFF336699 becomes 0x02336699, which has an
            // alpha of 2 out of 255.
            oldPixes[i] = (oldPixes[i] & 0x00ffffff) | 0x02000000;
        }
        adData.mLogoBitmap =  Bitmap.createBitmap(oldPixes, bitmap.getWidth(), bitmap.getHeight(),
                Bitmap.Config.ARGB_8888);

        // The icon fallback order is the icon URL, then the main image URL, then the first image
        // in the list; if all are missing, mIconUrl keeps its default.
        String iconUrl = nativeData.getIconUrl();
        if (iconUrl == null) {
            iconUrl = nativeData.getImgUrl();
        }
        if (iconUrl == null) {
            iconUrl = nativeData.getImgList() != null && nativeData.getImgList().size() > 0 ?
                    nativeData.getImgList().get(0) : null;
        }
        if (iconUrl != null) {
            adData.mIconUrl = iconUrl;
        }

        int type = nativeData.getAdPatternType();
        // Despite its name, renderType holds an image URL: the main image if present, else the
        // first entry of the image list, else null.
        String renderType = null;
        String url = nativeData.getImgUrl();
        if (url == null) {
            renderType = nativeData.getImgList() != null && nativeData.getImgList().size() > 0 ?
                    nativeData.getImgList().get(0) : null;
        } else {
            renderType = url;
        }
        // The image is measured only while imageRatio is still 1.0f; a loaded bitmap 1280 wide and
        // 720 high sets it to 0.5625, after which later loads skip this step.
        if (renderType != null&&closeCallback.imageRatio == 1.0f) {
            new ImageLoader().load(AdSdkContext.getInstance().context, renderType, new ImageLoader.ImageLoadCallback() {
                @Override
                public void onLoaded(String s, Bitmap bitmap) {
                    if(bitmap!=null&&bitmap.getWidth()!=0)
                        closeCallback.imageRatio = (float)bitmap.getHeight()/bitmap.getWidth();
                }

                @Override
                public void onFailed(String s, String s1) {

                }
            });

        }
        // Pattern types 1 and 4 become a single image, type 3 an image group and type 2 a video;
        // any other type fails the load.
        switch (type) {
            // Case 1 has no break, so it runs case 4's code as well and is handled as a single
            // image.
            case 1: // NATIVE_2IMAGE_2TEXT
                DensityUtil.i("ad-gdt", "GDTNativeRendererAgent Type is NATIVE_2IMAGE_2TEXT");
            case 4: // NATIVE_1IMAGE_2TEXT
                DensityUtil.i("ad-gdt", "GDTNativeRendererAgent Type is NATIVE_1IMAGE_2TEXT");
                if (renderType == null) {
                    adParam.setStatusLoadFail("","img url is null");
                    return;
                }
                List<String> urls = new ArrayList<>();
                urls.add(renderType);
                adData.mImageList.addAll(urls);
                adData.renderType = "SignleImg";
                closeCallback.nativeDataMap.put(adParam.getId(), adData);
                break;
            case 3: // NATIVE_3IMAGE
                DensityUtil.i("ad-gdt", "GDTNativeRendererAgent Type is NATIVE_3IMAGE");
                // The whole image list is copied, so a group keeps every image the ad supplies.
                if (nativeData.getImgList() != null && nativeData.getImgList().size() > 0) {
                    List<String> url1 = nativeData.getImgList();
                    adData.mImageList.addAll(url1);
                } else {
                    adParam.setStatusLoadFail("","img list is null");
                    return;
                }
                adData.renderType = "GroupImgs";
                closeCallback.nativeDataMap.put(adParam.getId(), adData);
                break;
            case 2: // NATIVE_VIDEO
                DensityUtil.i("ad-gdt", "GDTNativeRendererAgent Type is NATIVE_VIDEO");
                if (renderType != null) {
                    List<String> url2 = new ArrayList<>();
                    url2.add(renderType);
                    adData.mImageList.addAll(url2);
                    adData.renderType = "video";
                    // For video, the first image URL still fills the image list, while playback
                    // uses a MediaView that fills a NativeAdContainer.
                    closeCallback.nativeDataMap.put(adParam.getId(), adData);

                    nativeData.pauseVideo();
                    FrameLayout layout = new NativeAdContainer(AdSdkContext.getInstance().context);
                    MediaView mediaView = new MediaView(AdSdkContext.getInstance().context);
                    layout.addView(mediaView,new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,FrameLayout.LayoutParams.MATCH_PARENT));
                    adData.mediaView = layout;

                    // Preload results are only logged; a cache failure does not fail the load.
                    nativeData.preloadVideo(new VideoPreloadListener() {
                        @Override
                        public void onVideoCacheFailed(int errorCode, String message){
                            DensityUtil.i("ad-gdt", "GDTNativeRendererAgent Video cache failed,id:" + adParam.getId()+",errorCode="+errorCode+",errorMsg="+message);
                        }

                        @Override
                        public void onVideoCached() {
                            DensityUtil.i("ad-gdt", "GDTNativeRendererAgent Video cached,id:" + adParam.getId());
                        }
                    });
                } else {
                    adParam.setStatusLoadFail("","img url is null");
                    return;
                }
                break;
            default:
                DensityUtil.i("ad-gdt", "GDTNativeRendererAgent Unknown type,load failed");
                adParam.setStatusLoadFail("","Unknown type,load failed");
                return;
        }
        // The render callback lets the host bind views later, and the destroy callback releases
        // the SDK ad data when the ADParam calls it.
        adData.mRegisterListener = new NativeDataRenderCallback(this, nativeData, adData);
        adParam.setmNativeDataColseListener(new NativeDestroyCallback(nativeData));
        // For bidding, the ECPM is reported first and load success waits for the win callback,
        // which also sends a win notice with the same ECPM; a loss sends a loss notice and does
        // not report success.
        if (adParam.isBidding()) {
            adParam.setBiddingResult(new ADParam.Ooooo00() {
                @Override
                public void Ooooo00() {
                    DensityUtil.d("ad-gdt","msg bid onWin");
                    nativeData.sendWinNotification(nativeData.getECPM());
                    adParam.setNativeDataLoadSuccess(adData);
                }

                @Override
                public void o0oo0000() {
                    DensityUtil.d("ad-gdt","msg bid onFail");
                    nativeData.sendLossNotification(1, 1, "");
                }
            });
            adParam.biddingLoaded(nativeData.getECPM());
        } else {
            adParam.setNativeDataLoadSuccess(adData);
        }
    }
}
