// Stand-in for the vimedia ad SDK's ad container interface, which the code imports under this name:
// where the SDK puts the view of an ad it shows (the app's container implements it).
package ad.callback;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

public interface AdContainerCallback {
    void addADView(View adView, String slotId);

    ViewGroup getParentView();

    Activity getActivity();
}
