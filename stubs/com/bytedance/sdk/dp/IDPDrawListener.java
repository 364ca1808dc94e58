// Stand-in for the Pangrowth DP content SDK's IDPDrawListener (com.bytedance.sdk.dp): the draw
// (short video) feed's listener, the type of DPWidgetDrawParams.mListener.
package com.bytedance.sdk.dp;

import java.util.Map;

public abstract class IDPDrawListener {
    public void onDPClickAuthorName(Map<String, Object> map) {
    }
}
