/*
 * Tracks which DrawWebItem is attached in the feed view: attaching one stores it as currentAd, and
 * detaching any DrawWebItem clears currentAd, whichever item it held. Models of other types are
 * ignored.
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
            owner.feedView.currentAd = (DrawWebItem) model;
        }
    }

    @Override
    public void onViewDetached(NewsFragmentCallback model) {
        if (model instanceof DrawWebItem) {
            if (owner.feedView.currentAd != null) {
                owner.feedView.currentAd = null;
            }
        }
    }
}
