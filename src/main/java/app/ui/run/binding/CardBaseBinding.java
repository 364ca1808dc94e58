/*
 * Abstract data-binding base for a card layout that stores an image view, two text views and the
 * root constraint layout, all supplied by a subclass's constructor.
 */
package app.ui.run.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class CardBaseBinding extends ViewDataBinding {
    public final ConstraintLayout container;
    public final AppCompatImageView imageView;
    public final AppCompatTextView titleView;
    public final AppCompatTextView subtitleView;

    /**
     * Parameter names differ from the stored fields: descriptionView is stored as subtitleView and
     * rootLayout as container, while the last text view is dropped.
     */
    public CardBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppCompatImageView imageView, AppCompatTextView titleView, AppCompatTextView descriptionView
        , ConstraintLayout rootLayout, AppCompatTextView _unused
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
        this.titleView = titleView;
        this.subtitleView = descriptionView;
        this.container = rootLayout;

    }
}
