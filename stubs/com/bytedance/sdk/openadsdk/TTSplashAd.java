// Stand-in for Pangle's TTSplashAd (com.bytedance.sdk.openadsdk): a loaded splash ad, as the app
// reads it.
package com.bytedance.sdk.openadsdk;

import java.util.Map;

public interface TTSplashAd {
    int getInteractionType();

    Map<String, Object> getMediaExtraInfo();
}
