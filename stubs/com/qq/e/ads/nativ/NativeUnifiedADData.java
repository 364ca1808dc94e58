// Stand-in for Tencent GDT's NativeUnifiedADData (com.qq.e.ads.nativ): one loaded native ad, as
// the code reads it.
package com.qq.e.ads.nativ;

import java.util.List;
import java.util.Map;

public interface NativeUnifiedADData {
    String getTitle();

    String getDesc();

    String getIconUrl();

    String getImgUrl();

    List<String> getImgList();

    int getAdPatternType();

    boolean isAppAd();

    int getECPM();

    Map<String, Object> getExtraInfo();

    void preloadVideo(VideoPreloadListener listener);

    void pauseVideo();

    void sendWinNotification(int price);

    void sendLossNotification(int price, int reason, String winner);

    void destroy();
}
