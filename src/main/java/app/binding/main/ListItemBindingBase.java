/*
 * Base binding for the layout yyx. It keeps six of the views passed to its constructor as public
 * final fields and declares no variables. inflate creates it through
 * ViewDataBinding.inflateInternal with the default binding component.
 */
package app.binding.main;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ListItemBindingBase extends ViewDataBinding {
    public static final int DEFAULT_VALUE = 0;

    /**
     * Each view field is assigned once in the constructor and holds whatever view the caller
     * passed.
     */
    public final AppCompatImageView iconView;

    public final AppCompatTextView secondaryText;
    public final AppCompatTextView tertiaryText;
    public final AppCompatButton actionButton;
    public final ConstraintLayout rootLayout;
    public final AppCompatTextView primaryText;

    /**
     * Takes nine views plus the binding plumbing. captionText, imageView and titleText are
     * accepted but not kept, so no field exposes them.
     */
    public ListItemBindingBase(Object _bindingComponent, View _root,
                               int _localFieldCount, AppCompatImageView iconView, AppCompatTextView captionText, AppCompatTextView primaryText,
                               AppCompatTextView secondaryText, AppCompatTextView tertiaryText, AppCompatButton actionButton,
                               AppCompatImageView imageView, ConstraintLayout rootLayout, AppCompatTextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);

        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
        this.tertiaryText = tertiaryText;
        this.actionButton = actionButton;
        this.iconView = iconView;
        this.rootLayout = rootLayout;

    }

    /** Inflates the layout of this binding (R.layout.yyx) and returns its binding. */
    public static ListItemBindingBase inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root,
            boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, com.xandroidmw.zxctsoptic.R.layout.yyx, root,
                attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
}
