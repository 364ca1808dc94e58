/*
 * Forwards a view click to the click listener the AdCard holds at the moment of the click; if the
 * card holds none, nothing happens.
 */
package app.ad.click;

import app.ad.model.AdCard;

import android.view.View;

public final class AdClickForwarder implements View.OnClickListener {
    public final AdCard owner;

    @Override
    public final void onClick(View view) {
        AdCard c = owner;

        View.OnClickListener callback = c.getClickListener();
        if (callback != null) {
            callback.onClick(view);
        }
    }

    public AdClickForwarder(AdCard owner) {
        this.owner = owner;
    }

}
