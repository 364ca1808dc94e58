// Stand-in for the Pangrowth DP content SDK's DPWidgetNewsParams (com.bytedance.sdk.dp): settings
// of the news feed.
package com.bytedance.sdk.dp;

public class DPWidgetNewsParams {
    public boolean mAllowDetailShowLock;
    public boolean mIsOutside;
    public boolean mShowRefreshAnim = true;
    public int mPadding;
    public String mScene = "";
    public String mChannelCategory = "__all__";
    public String mNewsListAdCodeId = "";
    public IDPNewsListener mListener;
    public IDPAdListener mAdListener;

    public static DPWidgetNewsParams obtain() {
        return new DPWidgetNewsParams();
    }

    public DPWidgetNewsParams allowDetailShowLock(boolean allow) {
        this.mAllowDetailShowLock = allow;
        return this;
    }

    public DPWidgetNewsParams listener(IDPNewsListener listener) {
        this.mListener = listener;
        return this;
    }
}
