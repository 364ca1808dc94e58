package app.list.ui;

import app.main.base.ui.fragment.BaseFragment;

import kotlin.jvm.internal.Intrinsics;
import support.recycler.adapter.loadmore.LoadMoreListener;
import app.strings.lookup.codes.decoder.StringDecoder;

public final class LoadMoreStarter implements LoadMoreListener {
    public final ListFragment fragment;

    public LoadMoreStarter(ListFragment listFragment) {
        this.fragment = listFragment;
    }

    @Override
    public final void loadNextPage() {
        BaseFragment listFragment = this.fragment;
        ListFragment.Companion companion = ListFragment.INSTANCE;
        Intrinsics.checkNotNull(listFragment, StringDecoder.decode(new byte[]{}, 26));
        ((ListViewModel) listFragment.getViewModel()).refresh(false);
    }
}
