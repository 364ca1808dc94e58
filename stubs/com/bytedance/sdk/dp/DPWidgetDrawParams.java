// Stand-in for the Pangrowth DP content SDK's DPWidgetDrawParams (com.bytedance.sdk.dp): settings
// of the draw (short video) feed, as the app reads them.
package com.bytedance.sdk.dp;

public class DPWidgetDrawParams {
    public int mBottomOffset;
    public boolean mIsShowGuide = true;
    public IDPDrawListener mListener;
}
