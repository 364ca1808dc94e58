package app.list.ui;

import java.util.List;

import app.ads.cpu.TypeBindingKt;
import app.auth.fragment.ScreenTagProvider;
import app.auth.fragment.model.MediaItem;
import app.auth.fragment.model.MediaListener;
import app.auth.result.ApiResult;
import app.binding.player.PageViewHolder;
import app.strings.lookup.codes.decoder.StringDecoder;
import app.crypto.base64.Base64Decryptor;
import app.log.Logger;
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
        ((PageViewHolder) listFragment.getBinding()).swipeRefresh.setRefreshing(false);
        if (it.getSuccess()) {
            List data2 = (List) it.data;
            if (!(data2 == null || data2.isEmpty())) {
                TypeBindingKt typeBindingKt = TypeBindingKt.NONE;
                List<MediaItem> data3 = TypeBindingKt.moveTypeFirst(data2);
                Logger.info$default(ScreenTagProvider.INSTANCE, StringDecoder.decrypt(new byte[]{}, 236), StringDecoder.decrypt(new byte[]{}, 223), null, 4, null);
                if (((PageViewHolder) listFragment.getBinding()).recyclerView.getAdapter() == null) {
                    ((PageViewHolder) listFragment.getBinding()).recyclerView.setAdapter(listFragment.getListAdapter());
                }
                for (Object obj : listFragment.getListAdapter().items) {
                    if (obj instanceof CacheKey) {
                        ViewController parent = ((CacheKey) obj).parent;
                        if (parent != null) {
                            parent.close();
                        }
                    }
                }
                listFragment.getListAdapter().submitList(((HotNewsViewModel) listFragment.getViewModel()).appendItems(true, data3));
            } else if (listFragment.getListAdapter().items.isEmpty()) {
                ((PageViewHolder) listFragment.getBinding()).emptyLayout.emptyView.setVisibility(0);
            }
        } else {
            Logger.info$default(ScreenTagProvider.INSTANCE, Base64Decryptor.decrypt(new byte[]{}, 203), StringDecoder.decrypt(new byte[]{}, 101) + it.code + StringDecoder.decrypt(new byte[]{}, 167) + it.message, null, 4, null);
            if (listFragment.getListAdapter().items.isEmpty()) {
                ((PageViewHolder) listFragment.getBinding()).emptyLayout.emptyView.setVisibility(0);
            }
        }
        MediaListener mediaListener = ((HotNewsViewModel) listFragment.getViewModel()).config;
        if (mediaListener != null) {
            mediaListener.setPlaying(it.getSuccess());
        }
    }

    public ListRefreshObserver(ListFragment fragment) {
        this.fragment = fragment;
    }
}
