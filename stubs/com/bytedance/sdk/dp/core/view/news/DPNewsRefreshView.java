// Stand-in for the Pangrowth DP content SDK's DPNewsRefreshView
// (com.bytedance.sdk.dp.core.view.news): a plain frame here.
package com.bytedance.sdk.dp.core.view.news;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class DPNewsRefreshView extends FrameLayout {
    public DPNewsRefreshView(Context context) {
        super(context);
    }

    public DPNewsRefreshView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
