// Stand-in for the Pangrowth DP content SDK's DPNewsLoadMoreView
// (com.bytedance.sdk.dp.core.view.news): a plain frame here.
package com.bytedance.sdk.dp.core.view.news;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class DPNewsLoadMoreView extends FrameLayout {
    public DPNewsLoadMoreView(Context context) {
        super(context);
    }

    public DPNewsLoadMoreView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
