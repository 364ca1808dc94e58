// Stand-in for the Pangrowth DP content SDK's DPLuck (com.bytedance.sdk.dp): scene names.
package com.bytedance.sdk.dp;

public class DPLuck {
    public static final String SCENE_NEWS_FEED_ONE_TAB = "news_feed_one_tab";
}
