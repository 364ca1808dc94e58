/*
 * Base binding for the card layout that holds the title text and card container views and inflates
 * layout eyy into a binding.
 */
package app.binding.main;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class CardBindingBase extends ViewDataBinding {

    /**
     * Passed as the local field count to ViewDataBinding, so no observable fields are tracked.
     */
    public static final int defaultId = 0;

    @NonNull
    public final AppCompatTextView titleText;

    @NonNull
    public final ConstraintLayout cardLayout;

    public CardBindingBase(Object bindingComponent, View root, int defaultId,
                           AppCompatTextView titleText, ConstraintLayout cardLayout) {
        // The two views are stored as final fields, so callers reach them without a lookup.
        super(bindingComponent, root, defaultId);
        this.titleText = titleText;
        this.cardLayout = cardLayout;
    }

    /** Inflates the layout of this binding (R.layout.eyy) and returns its binding. */
    public static CardBindingBase inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root,
            boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, com.xandroidmw.zxctsoptic.R.layout.eyy, root,
                attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
}
