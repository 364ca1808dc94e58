/*
 * Applies each ApiResult from a list load to a ListFragment. It stops the pull-to-refresh spinner,
 * replaces the adapter items on a non-empty success, and shows the empty view only when nothing is
 * listed yet. Last, it tells the view model's config whether the load succeeded. New items come
 * from HotNewsViewModel.appendItems, and controllers owned by outgoing CacheKey items are closed
 * before the list is swapped.
 */
package app.list.ui;

import java.util.List;

import app.ads.cpu.TypeBindingKtKt;
import app.auth.fragment.ScreenTagProvider;
import app.auth.fragment.model.MediaItem;
import app.auth.fragment.model.MediaListener;
import app.auth.result.ApiResult;
import app.binding.player.PageViewHolder;
import app.strings.lookup.codes.decoder.StringDecoder;
import app.crypto.base64.Base64Decryptor;
import app.log.LogHelper;
import app.model3.CacheKey;
import app.observe.ListObserver;
import kotlin.jvm.internal.Intrinsics;
import app.view.host.ViewController;

public final class ListRefreshObserver implements ListObserver {
    public final ListFragment fragment;

    @Override // app.observe.ListObserver
    public final void onChanged(Object data) {
        ApiResult it = (ApiResult) data;
        ListFragment listFragment = this.fragment;
        ListFragment.Companion companion = ListFragment.Companion;
        Intrinsics.checkNotNullParameter(listFragment, StringDecoder.decrypt(new byte[]{}, 4));
        Intrinsics.checkNotNullExpressionValue(it, StringDecoder.decrypt(new byte[]{}, 167));
        ((PageViewHolder) listFragment.getBinding()).refreshLayout.setRefreshing(false);
        // The spinner has already been stopped at this point, so success, empty data and failure
        // all clear it.
        if (it.isSuccess()) {
            List data2 = (List) it.getData();
            if (!(data2 == null || data2.isEmpty())) {
                List<MediaItem> data3 = TypeBindingKtKt.moveTypeFirst(data2);
                LogHelper.info(ScreenTagProvider.INSTANCE, StringDecoder.decrypt(new byte[]{}, 236), StringDecoder.decrypt(new byte[]{}, 223));
                // The adapter is attached lazily on the first non-empty result and reused after
                // that.
                if (((PageViewHolder) listFragment.getBinding()).recyclerView.getAdapter() == null) {
                    ((PageViewHolder) listFragment.getBinding()).recyclerView.setAdapter(listFragment.getListAdapter());
                }
                // Before the items are replaced, each CacheKey already in the list closes its
                // non-null parent controller, so controllers tied to the outgoing items are shut
                // down.
                for (Object obj : listFragment.getListAdapter().getItems()) {
                    if (obj instanceof CacheKey) {
                        ViewController parent = ((CacheKey) obj).getParent();
                        if (parent != null) {
                            parent.close();
                        }
                    }
                }
                // appendItems is called with true and the reordered data, and its return value
                // becomes the adapter's whole item list.
                listFragment.getListAdapter().setItems(((HotNewsViewModel) listFragment.getViewModel()).appendItems(true, data3));
            } else if (listFragment.getListAdapter().getItems().isEmpty()) {
                ((PageViewHolder) listFragment.getBinding()).emptyState.emptyView.setVisibility(0);
            }
        } else {
            LogHelper.info(ScreenTagProvider.INSTANCE, Base64Decryptor.decrypt(new byte[]{}, 203), StringDecoder.decrypt(new byte[]{}, 101) + it.getCode() + StringDecoder.decrypt(new byte[]{}, 167) + it.getMessage());
            // On failure, a list that is already shown stays; the empty view (visibility 0 is
            // VISIBLE) appears only when the adapter holds no items.
            if (listFragment.getListAdapter().getItems().isEmpty()) {
                ((PageViewHolder) listFragment.getBinding()).emptyState.emptyView.setVisibility(0);
            }
        }
        // Runs for every result: the config's playing flag follows isSuccess, and a null config is
        // skipped.
        MediaListener mediaListener = ((HotNewsViewModel) listFragment.getViewModel()).getConfig();
        if (mediaListener != null) {
            mediaListener.setPlaying(it.isSuccess());
        }
    }

    public ListRefreshObserver(ListFragment fragment) {
        this.fragment = fragment;
    }
}
