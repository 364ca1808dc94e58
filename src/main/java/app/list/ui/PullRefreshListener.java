/*
 * Passes a swipe-to-refresh gesture to the owning list fragment's refresh method, after checking
 * that the fragment captured at construction is non-null.
 */
package app.list.ui;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.crypto.base64.Base64Decryptor;

import kotlin.jvm.internal.Intrinsics;

public final class PullRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final ListFragment fragment;

    public PullRefreshListener(ListFragment listFragment) {
        this.fragment = listFragment;
    }

    @Override
    public final void onRefresh() {
        ListFragment listFragment = this.fragment;
        ListFragment.Companion companion = ListFragment.Companion;
        Intrinsics.checkNotNull(listFragment, Base64Decryptor.decodeBase64(new byte[]{}, 183));
        // Unlike the load-more path, this calls the fragment itself rather than its view model
        // directly.
        listFragment.refresh();
    }
}
