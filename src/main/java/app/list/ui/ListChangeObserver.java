/*
 * Observes a next-page load result for a list fragment and appends the page to the fragment's
 * adapter items. A missing or empty page sets the refresh layout to NO_MORE and leaves the items
 * as they were. A non-empty page restores NORMAL, has the HotNewsViewModel convert the raw list,
 * and reports only the inserted range.
 */
package app.list.ui;

import androidx.appcompat.widget.refresh.XSwipeRefreshLayout;

import app.crypto.base64.Base64Decryptor;
import app.log.LogHelper;
import app.auth.fragment.ScreenTagProvider;
import app.auth.result.ApiResult;
import app.binding.player.PageViewHolder;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import androidx.lifecycle.Observer;
import app.strings.lookup.codes.decoder.StringDecoder;

public final class ListChangeObserver implements Observer {
    public final ListFragment fragment;

    public ListChangeObserver(ListFragment listFragment) {
        this.fragment = listFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        ListFragment listFragment = this.fragment;
        ListFragment.Companion companion = ListFragment.Companion;
        Intrinsics.checkNotNull(listFragment, Base64Decryptor.decodeBase64(new byte[]{}, 165));
        List list = (List) ((ApiResult) obj).getData();
        LogHelper.info(ScreenTagProvider.INSTANCE, StringDecoder.decode(new byte[]{}, 32), Base64Decryptor.decodeBase64(new byte[]{}, 57));
        // An empty page means there is nothing more to load
        if (list == null || list.isEmpty()) {
            ((PageViewHolder) listFragment.getBinding()).refreshLayout.setLoadState(XSwipeRefreshLayout.LoadState.NO_MORE);
            return;
        }
        ((PageViewHolder) listFragment.getBinding()).refreshLayout.setLoadState(XSwipeRefreshLayout.LoadState.NORMAL);
        // Builds a copy of the current items, appends to the copy, then swaps it in with setItems.
        List items = new ArrayList(listFragment.getViewModel2().getItems());
        // start is the old size, which is the index of the first appended row. For example, 20
        // existing items plus 10 converted ones gives notifyItemRangeInserted(20, 10).
        int start = items.size();
        // The list returned by appendItems is what gets appended, not the raw page, so the
        // inserted count may differ from list.size().
        items.addAll(((HotNewsViewModel) listFragment.getViewModel()).appendItems(false, list));
        listFragment.getViewModel2().setItems(items);
        listFragment.getViewModel2().notifyItemRangeInserted(start, items.size() - start);
    }
}
