/*
 * Shows or removes the screen's toggle view based on each Boolean it observes. It first checks
 * that the screen and the value are non-null.
 */
package app.observer.visibility;

import android.view.View;

import app.databinding.toolbar.ContentBinding;
import app.ui.content.ContentScreen;

import runtime.util.checks.Assertions;
import support.observe.Observer;
import app.strings.lookup.codes.decoder.StringDecoder;

public final class VisibilityObserver implements Observer
{
    public final ContentScreen binding;

    @Override
    public final void onChanged(Object visible)
    {
        ContentScreen screen = this.binding;
        ContentScreen.Companion companion = ContentScreen.Companion;
        Assertions.checkNotNullParameter(screen, StringDecoder.decode(new byte[]{},
            (int)90));
        // A null value is rejected here, before it is unboxed.
        Assertions.checkNotNullExpressionValue((Boolean)visible, StringDecoder.decode(new byte[]{},
            (int)124));
        // The false case uses GONE, so the view also gives up its layout space instead of only
        // being hidden.
        if (((Boolean)visible).booleanValue())
            ((ContentBinding)this.binding.getBinding()).toggleView.setVisibility(View.VISIBLE);
        else
            ((ContentBinding)this.binding.getBinding()).toggleView.setVisibility(View.GONE);
    }

    public VisibilityObserver(ContentScreen binding)
    {
        super();
        this.binding = binding;
    }
}
