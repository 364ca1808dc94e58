// Stand-in for Pangle's TTAdNative (com.bytedance.sdk.openadsdk): only the splash listener that the
// app implements.
package com.bytedance.sdk.openadsdk;

public interface TTAdNative {

    interface SplashAdListener {
        void onError(int code, String message);

        void onTimeout();

        void onSplashAdLoad(TTSplashAd ad);
    }
}
