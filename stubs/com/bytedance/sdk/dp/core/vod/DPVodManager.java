// Stand-in for the Pangrowth DP content SDK's DPVodManager (com.bytedance.sdk.dp.core.vod): video
// preloading; there is nothing to preload here.
package com.bytedance.sdk.dp.core.vod;

public class DPVodManager {
    public static void preload(Object feedItem, Object preloadParams) {
    }
}
