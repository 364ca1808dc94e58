/*
 * Forwards an ad's click, button-click and show callbacks to the shared AdEventTracker, keyed by
 * the holder's adDataKey, and then to the holder's IDPAdListener when one is set, passing the
 * holder's extra map.
 */
package app.ad.view2;

import android.view.View;

import com.bytedance.sdk.dp.IDPAdListener;

import app.content.core.widget.ad.manager.AdEventTracker;
import app.content.core.widget.ad.manager.AdModel;

public class AdActionListener implements AdModel.AdActionCallback {

    /**
     * Supplies the tracking key, the optional IDPAdListener and the extra map, all read fresh on
     * each callback.
     */
    public final DrawAdHolder holder;

    public AdActionListener(DrawAdHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onAdClick(View v, AdModel adModel) {
        AdEventTracker.getInstance().trackClick(holder.adDataKey);
        IDPAdListener dpAdListener = holder.getDPAdListener();
        if (dpAdListener != null) {
            dpAdListener.onDPAdClicked(holder.getAdExtraMap());
        }
    }

    @Override
    public void onAdButtonClick(View v, AdModel adModel) {
        // A button click is reported exactly like a click on the ad itself, as a click with
        // onDPAdClicked.
        AdEventTracker.getInstance().trackClick(holder.adDataKey);
        IDPAdListener dpAdListener = holder.getDPAdListener();
        if (dpAdListener != null) {
            dpAdListener.onDPAdClicked(holder.getAdExtraMap());
        }
    }

    @Override
    public void onAdShow(AdModel adModel) {
        AdEventTracker.getInstance().trackShow(holder.adDataKey);
        IDPAdListener dpAdListener = holder.getDPAdListener();
        if (dpAdListener != null) {
            dpAdListener.onDPAdShow(holder.getAdExtraMap());
        }
    }
}
