// Stand-in for the Pangrowth DP content SDK's DPLoadingView (com.bytedance.sdk.dp.core.view): a
// plain frame here.
package com.bytedance.sdk.dp.core.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class DPLoadingView extends FrameLayout {
    public DPLoadingView(Context context) {
        super(context);
    }

    public DPLoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
