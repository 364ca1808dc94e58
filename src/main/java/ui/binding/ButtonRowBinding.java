/*
 * Base binding for a row with text views and a button. It receives every view from a subclass
 * constructor and keeps references to four of them.
 */
package ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ButtonRowBinding extends ViewDataBinding {
    public static final int DEFAULT_VALUE;
    public final AppCompatTextView titleText;
    public final AppCompatTextView subtitleText;
    public final AppCompatTextView detailText;
    public final AppCompatButton actionButton;

    static {
        DEFAULT_VALUE = 0;
    }

    /**
     * Views are matched to fields by argument position. A subclass must pass them in this order;
     * swapping two arguments of the same type would bind the wrong view without any error.
     */
    public ButtonRowBinding(Object bindingComponent, View view, int i, AppCompatImageView background, AppCompatTextView badge, AppCompatTextView titleText, AppCompatTextView subtitleText, AppCompatTextView detailText, AppCompatButton actionButton, ConstraintLayout constraintLayout, AppCompatTextView emptyText) {
        super(bindingComponent, view, i);
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.detailText = detailText;
        this.actionButton = actionButton;
    }
}
