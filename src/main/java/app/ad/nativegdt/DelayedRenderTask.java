/*
 * Runnable posted after a short delay to bind a native ad to its container once the container has
 * a parent.
 */
package app.ad.nativegdt;

import android.view.ViewGroup;

import java.util.List;

public class DelayedRenderTask implements Runnable {
    public final ViewGroup group;
    public final List views;
    public final NativeDataRenderCallback renderCallback;

    public DelayedRenderTask(NativeDataRenderCallback renderCallback, ViewGroup group, List views) {
        this.renderCallback = renderCallback;
        this.group = group;
        this.views = views;
    }

    @Override
    public void run() {
        ViewGroup parent = (ViewGroup) group.getParent();
        // This is the only retry: if the container is still detached, an exception is built and
        // its stack trace printed, and the ad is not bound.
        if (parent != null)
            NativeViewRenderer.bindAdView(renderCallback.listener.closeCallback, group, views, renderCallback.nativeData, renderCallback.listener.adParam, renderCallback.adData);
        else {
            try {
                throw new Exception("ad-gdt:ViewGroup 必须添加到展示窗口中");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
