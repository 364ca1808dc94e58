// Stand-in for Baidu Mobads' RewardVideoAd (com.baidu.mobads.sdk.api): the code only keeps
// references to it; nothing is loaded.
package com.baidu.mobads.sdk.api;

public class RewardVideoAd {
}
