/*
 * Reacts to each load result for the list presenter. It reads the list from the Result's data. A
 * non-empty list sets the refresh layout back to normal and replaces the adapter's items with
 * those built by the view model. A null or empty list marks the layout as having no more data.
 */
package app.observer.loadstate;

import androidx.appcompat.widget.refresh.XSwipeRefreshLayout;

import java.util.List;

import app.common.log.Dlog;
import app.common.log.impl.DefaultDlog;
import com.common.text.codec.bytes.ByteDecoder;
import app.util.function.Result;

import runtime.util.checks.Assertions;
import support.observe.Observer;
import app.strings.lookup.codes.decoder.StringDecoder;

public final class LoadStateObserver implements Observer
{
    public final ListPresenter presenter;

    @Override
    public final void onChanged(Object result)
    {
        ListPresenter presenter = this.presenter;
        ListPresenter.Companion companion = ListPresenter.Companion;
        // This fails when the presenter field is null, before any cast or view access.
        Assertions.checkNotNullParameter(presenter, StringDecoder.decode(new byte[]{},
            (int)143));
        // A value that is not a Result throws ClassCastException here.
        List items = (List)((Result)result).data;
        Dlog.DefaultImpls.debugDefault(DefaultDlog.INSTANCE, StringDecoder.decode(new byte[]{},
            (int)43),
            ByteDecoder.decode(new byte[]{},
                (int)144), null, 4, null);
        // An empty list is handled like null, so both end in NO_MORE.
        if (items != null && !items.isEmpty())
        {
            this.presenter.getBinding().refreshLayout.setLoadState(XSwipeRefreshLayout.LoadState.NORMAL);
            // The false flag is passed through to buildItems unchanged.
            this.presenter.getAdapter().setItems(this.presenter.getViewModel().buildItems(false, items));
        }
        else
            this.presenter.getBinding().refreshLayout.setLoadState(XSwipeRefreshLayout.LoadState.NO_MORE);
    }

    public LoadStateObserver(ListPresenter presenter)
    {
        super();
        this.presenter = presenter;
    }
}
