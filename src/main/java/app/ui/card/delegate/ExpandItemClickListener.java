/*
 * Marks a list row as playing when it is clicked. The listener reads the clicked holder's layout
 * position, sets the playing flag of the MediaItem at that index in the adapter's items, and asks
 * the adapter to redraw only that row. Holder and adapter are fixed at construction.
 */
package app.ui.card.delegate;

import app.list.delegate.ItemDelegate;
import app.auth.fragment.model.MediaItem;
import app.crypto.base64.Base64Decryptor;
import app.strings.lookup.codes.decoder.StringDecoder;
import kotlin.jvm.internal.Intrinsics;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class ExpandItemClickListener implements View.OnClickListener {
    public final DetailItemAdapter.DetailViewHolder holder;
    public final DetailItemAdapter adapter;

    public ExpandItemClickListener(DetailItemAdapter.DetailViewHolder detailViewHolder, DetailItemAdapter detailItemAdapter) {
        this.holder = detailViewHolder;
        this.adapter = detailItemAdapter;
    }

    @Override
    public final void onClick(View view) {
        RecyclerView.ViewHolder viewHolder = this.holder;
        ItemDelegate itemDelegate = this.adapter;
        Intrinsics.checkNotNullParameter(viewHolder, StringDecoder.decode(new byte[]{}, 123));
        Intrinsics.checkNotNullParameter(itemDelegate, Base64Decryptor.decodeBase64(new byte[]{}, 239));
        // The layout position must be a valid index into items, and the item there must be a
        // MediaItem, or the lookup or the cast throws.
        int layoutPosition = viewHolder.getLayoutPosition();
        ((MediaItem) itemDelegate.getAdapter().items.get(layoutPosition)).playing = true;
        // Without this notification the flag would change, but the row would keep its old look
        // until it is next rebound.
        itemDelegate.getAdapter().notifyItemChanged(layoutPosition);
    }
}
