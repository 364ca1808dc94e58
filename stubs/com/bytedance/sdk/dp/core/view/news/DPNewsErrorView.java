// Stand-in for the Pangrowth DP content SDK's DPNewsErrorView (com.bytedance.sdk.dp.core.view.news):
// the feed's error page; a text with a retry tap here.
package com.bytedance.sdk.dp.core.view.news;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

public class DPNewsErrorView extends FrameLayout {
    private TextView tipView;

    public DPNewsErrorView(Context context) {
        super(context);
        init(context);
    }

    public DPNewsErrorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        tipView = new TextView(context);
        addView(tipView);
    }

    public void setTipText(String text) {
        tipView.setText(text);
    }

    public void setRetryListener(View.OnClickListener listener) {
        setOnClickListener(listener);
    }

    /** Shows (true) or hides the error page. */
    public void o0oo0000(boolean show) {
        setVisibility(show ? VISIBLE : GONE);
    }
}
