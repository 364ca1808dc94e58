/*
 * Binds a DPWebView listener to its DrawWebItem; it keeps the item and overrides nothing.
 */
package app.ad.view2;

import com.bytedance.sdk.dp.core.web.DPWebView;

/**
 * DPWebView监听回调
 */
public class WebViewCallback implements DPWebView.o0oo0000 {
    public final DrawWebItem host;

    public WebViewCallback(DrawWebItem host) {
        this.host = host;
    }
}
