/*
 * Click handler that calls refresh on its ListFragment and ignores the view that was clicked.
 */
package app.list.ui;

import android.view.View;

import app.strings.lookup.codes.decoder.StringDecoder;
import kotlin.jvm.internal.Intrinsics;

public final class RefreshClickListener implements View.OnClickListener {
    public final ListFragment fragment;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        ListFragment listFragment = this.fragment;
        ListFragment.Companion companion = ListFragment.Companion;
        // Fails fast if the fragment reference is null, before refresh is reached.
        Intrinsics.checkNotNullParameter(listFragment, StringDecoder.decrypt(new byte[]{}, 123));
        listFragment.refresh();
    }

    public RefreshClickListener(ListFragment fragment) {
        this.fragment = fragment;
    }
}
