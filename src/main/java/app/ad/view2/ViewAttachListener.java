/*
 * Keeps feedView.currentAd on the most recently attached DrawWebItem and clears it when that item
 * detaches; other model types are ignored.
 */
package app.ad.view2;

import sdk.content.core.main.feature.news.NewsFragmentCallback;

public class ViewAttachListener implements DrawWebItem.ViewAttachCallback {
    public final DrawFeedView.DrawFeedListener owner;

    public ViewAttachListener(DrawFeedView.DrawFeedListener owner) {
        this.owner = owner;
    }

    @Override
    public void onViewAttached(NewsFragmentCallback model) {
        if (model instanceof DrawWebItem) {
            // A later attach overwrites an earlier one, so with two items attached the last one
            // attached becomes current.
            owner.feedView.currentAd = (DrawWebItem) model;
        }
    }

    @Override
    public void onViewDetached(NewsFragmentCallback model) {
        // A detached DrawWebItem clears currentAd only when it is the current item.
        if (model instanceof DrawWebItem) {
            if (owner.feedView.currentAd == model) {
                owner.feedView.currentAd = null;
            }
        }
    }
}
