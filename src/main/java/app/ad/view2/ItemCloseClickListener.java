/*
 * Handles a tap on an ad item's close control: it unfixes the big card, hides the overlay and
 * cards, resets the holder's flags, re-shows cards for the same ad, then reports the close with
 * the item and its position.
 */
package app.ad.view2;

import android.view.View;

import sdk.content.core.main.feature.ad.AdModel;

public class ItemCloseClickListener implements View.OnClickListener {
    public final DrawAdHolder holder;
    public final AdModel item;
    public final int position;

    public ItemCloseClickListener(DrawAdHolder holder, AdModel item, int position) {
        this.holder = holder;
        this.item = item;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        holder.isBigCardFixed = false;
        holder.overLayout.setVisibility(View.GONE);
        holder.hideCards();
        holder.resetFlags();
        holder.showCardsForAd(item);
        holder.onCloseAction(true, item, position);
    }

}
