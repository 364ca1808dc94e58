/*
 * Mirrors an ad load into the owning DrawFeedView's isLoading flag: it is set on start and cleared
 * on finish or error, and an error also asks DrawFeedView to retry the load.
 */
package app.ad.view2;

import sdk.content.core.main.feature.ad.AdModel;

public class PlayerStateCallback implements AdModel.AdLoadListener {
    public final DrawFeedView owner;

    public PlayerStateCallback(DrawFeedView owner) {
        this.owner = owner;
    }

    @Override
    public void onLoadStart() {
        owner.isLoading = true;
    }

    @Override
    public void onLoadFinish() {
        owner.isLoading = false;
    }

    @Override
    public void onLoadError(int code, String message) {
        owner.isLoading = false;
        DrawFeedView.retryLoad(owner);
    }
}
