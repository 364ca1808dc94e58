// Stand-in for the Pangrowth DP content SDK's DPRefreshLayout
// (com.bytedance.sdk.dp.core.view.refresh): pull-to-refresh and load-more around the feed list.
// A plain frame here that holds its listeners and state; no gestures.
package com.bytedance.sdk.dp.core.view.refresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

public class DPRefreshLayout extends FrameLayout {

    /** Refresh listener. */
    public interface oOOo0oO {
        void a();
    }

    /** Load-more listener. */
    public interface oooo0O0 {
        void a();
    }

    private oOOo0oO refreshListener;
    private oooo0O0 loadListener;
    private View refreshView;
    private View loadView;
    private boolean refreshing;
    private boolean loading;

    public DPRefreshLayout(Context context) {
        super(context);
    }

    public DPRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnRefreshListener(oOOo0oO listener) {
        this.refreshListener = listener;
    }

    public void setOnLoadListener(oooo0O0 listener) {
        this.loadListener = listener;
    }

    public void setRefreshView(View view) {
        this.refreshView = view;
    }

    public void setLoadView(View view) {
        this.loadView = view;
    }

    public void setRefreshing(boolean refreshing) {
        this.refreshing = refreshing;
    }

    public void setLoading(boolean loading) {
        this.loading = loading;
    }
}
