/*
 * A click listener set on a view holder's view that forwards the click to one of two listeners
 * stored on a BaseQuickAdapter. It passes the adapter, the clicked view and the holder's adapter
 * position. Kind 1 uses the ItemClickListener field and kind 0 the ItemKindClickListener field;
 * any other kind throws a NullPointerException. The position is read when the click happens, so it
 * reflects moves made after the holder was bound.
 */
package unnamed;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import core.adapter.base.item.click.listener.ItemClickListener;
import core.adapter.base.item.click.listener.ItemKindClickListener;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

public final class AdapterItemClickListener implements View.OnClickListener {
    public final int kind;
    /**
     * Cast to BaseQuickAdapter on every click, so it must be one or onClick throws
     * ClassCastException.
     */
    public final Object adapter;
    /**
     * Must be a BaseViewHolder; its position is read on each click.
     */
    public final Object viewHolder;

    public AdapterItemClickListener(int i, Object adapter, Object viewHolder) {
        this.kind = i;
        this.adapter = adapter;
        this.viewHolder = viewHolder;
    }

    @Override
    public final void onClick(View view) {
        int i = this.kind;
        if (i != 0) {
            if (i != 1) {
                throw null;
            }
            // A position of -1 means the holder is not bound to an item, and the click is dropped
            // without calling any listener.
            int adapterPosition = ((BaseViewHolder) this.viewHolder).getAdapterPosition();
            if (adapterPosition != -1) {
                Objects.requireNonNull((BaseQuickAdapter) this.adapter);
                adapterPosition += 0;
                BaseQuickAdapter baseQuickAdapter = (BaseQuickAdapter) this.adapter;
                // The clicked view must be non-null, or this check throws before any listener
                // runs.
                Intrinsics.checkNotNull(view, "");
                Objects.requireNonNull(baseQuickAdapter);
                Intrinsics.checkNotNullExpressionValue(view, "");
                ItemClickListener itemClickListener = baseQuickAdapter.oooo0O0_3;
                // With no listener set the click is ignored; otherwise, for a holder at position
                // 3, onItemClick receives 3.
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(baseQuickAdapter, view, adapterPosition);
                }
            }
            return;
        }
        int adapterPosition = ((BaseViewHolder) this.viewHolder).getAdapterPosition();
        if (adapterPosition != -1) {
            Objects.requireNonNull((BaseQuickAdapter) this.adapter);
            adapterPosition += 0;
            BaseQuickAdapter baseQuickAdapter = (BaseQuickAdapter) this.adapter;
            Intrinsics.checkNotNull(view, "");
            Objects.requireNonNull(baseQuickAdapter);
            Intrinsics.checkNotNullExpressionValue(view, "");
            // Kind 0 reads the other listener field; the rest of the steps match kind 1.
            ItemKindClickListener itemKindClickListener = baseQuickAdapter.oOoOo00;
            if (itemKindClickListener != null) {
                itemKindClickListener.onItemKindClick(baseQuickAdapter, view, adapterPosition);
            }
        }
    }
}
