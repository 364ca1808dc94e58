/*
 * Connects the adapter's load-more callback to the list fragment's HotNewsViewModel by calling
 * refresh(false) on it.
 */
package app.list.ui;

import app.ui.binding3.BindingFragment;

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
        // The field is typed as BindingFragment, but getViewModel's result is cast to
        // HotNewsViewModel, so the fragment's view model must be of that type.
        BindingFragment listFragment = this.fragment;
        ListFragment.Companion companion = ListFragment.Companion;
        // A null fragment throws here rather than silently skipping the load.
        Intrinsics.checkNotNull(listFragment, StringDecoder.decode(new byte[]{}, 26));
        ((HotNewsViewModel) listFragment.getViewModel()).refresh(false);
    }
}
