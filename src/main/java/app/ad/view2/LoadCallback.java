/*
 * On each load, counts the load and rebuilds the controller's ad display: it clears state, resets
 * the ad views, binds the current ad if there is one, and resets the controller when that ad is
 * not available.
 */
package app.ad.view2;

import app.content.core.widget.ad.manager.AdModel;

/**
 * 广告加载回调
 */
public class LoadCallback implements AdModel.AdLifecycleListener {

    public final DrawItemController controller;

    public LoadCallback(DrawItemController controller) {
        this.controller = controller;
    }

    @Override
    public void onLoad() {
        controller.loadCount++;
        controller.clearState();
        controller.resetAdViews();
        if (controller.ad != null) {
            controller.bindAd(controller.ad);
        }
        // Runs even when ad is null, so isAdAvailable receives null; in that case both flags are
        // cleared and a reset is dispatched.
        if (!controller.isAdAvailable(controller.ad)) {
            controller.isVideoStopped = false;
            controller.isCardVisible = false;
            DrawItemController.dispatchReset(controller);
        }
    }

    @Override
    public void onRelease() {
    }
}
