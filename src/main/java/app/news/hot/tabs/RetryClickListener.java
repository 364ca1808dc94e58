/*
 * Click handler that calls loadTabs on its NewsMultiFragment and ignores the view that was
 * clicked.
 */
package app.news.hot.tabs;

import android.view.View;

import app.strings.lookup.codes.decoder.StringDecoder;
import kotlin.jvm.internal.Intrinsics;

public final class RetryClickListener implements View.OnClickListener {
    /**
     * Fragment whose tabs are reloaded; it is set once in the constructor.
     */
    public final NewsMultiFragment fragment;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        NewsMultiFragment newsMultiFragment = this.fragment;
        NewsMultiFragment.Companion companion = NewsMultiFragment.Companion;
        // Fails fast on a null fragment reference before the reload starts.
        Intrinsics.checkNotNullParameter(newsMultiFragment, StringDecoder.decrypt(new byte[]{}, 43));
        newsMultiFragment.loadTabs();
    }

    public RetryClickListener(NewsMultiFragment fragment) {
        this.fragment = fragment;
    }
}
