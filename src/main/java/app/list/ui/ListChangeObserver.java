package app.list.ui;

import androidx.appcompat.widget.refresh.XSwipeRefreshLayout;

import app.crypto.base64.Base64Decryptor;
import app.log.LogHelper;
import app.auth.fragment.ScreenTagProvider;
import app.main.base.result.ApiResult;
import app.main.module.feature.databinding.FragmentListBinding;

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
        ListFragment.Companion companion = ListFragment.INSTANCE;
        Intrinsics.checkNotNull(listFragment, Base64Decryptor.decodeBase64(new byte[]{}, 165));
        List list = (List) ((ApiResult) obj).data;
        LogHelper.info$default(ScreenTagProvider.INSTANCE, StringDecoder.decode(new byte[]{}, 32), Base64Decryptor.decodeBase64(new byte[]{}, 57), null, 4, null);
        // An empty page means there is nothing more to load
        if (list == null || list.isEmpty()) {
            ((FragmentListBinding) listFragment.getBinding()).refreshLayout.setLoadState(XSwipeRefreshLayout.LoadState.NO_MORE);
            return;
        }
        ((FragmentListBinding) listFragment.getBinding()).refreshLayout.setLoadState(XSwipeRefreshLayout.LoadState.NORMAL);
        listFragment.getViewModel2().setItems(((ListViewModel) listFragment.getViewModel()).appendItems(false, list));
    }
}
