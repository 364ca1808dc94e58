// Stand-in for the Pangrowth DP content SDK's DPWebView (com.bytedance.sdk.dp.core.web): a web
// view with the SDK's listener type, which the app implements without members.
package com.bytedance.sdk.dp.core.web;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

public class DPWebView extends WebView {

    public interface o0oo0000 {
    }

    public DPWebView(Context context) {
        super(context);
    }

    public DPWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
