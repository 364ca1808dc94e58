/*
 * Base binding for a panel with one text view inside a ConstraintLayout. It stores both views for
 * subclasses to use.
 */
package ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class TextPanelBinding extends ViewDataBinding {
    public static final int DEFAULT_VALUE;
    public final AppCompatTextView textView;
    public final ConstraintLayout root;

    static {
        DEFAULT_VALUE = 0;
    }

    /**
     * RoundedRectBinding draws its background on the layout stored here.
     */
    public TextPanelBinding(Object bindingComponent, View view, int i, AppCompatTextView textView2, ConstraintLayout root1) {
        super(bindingComponent, view, i);
        this.textView = textView2;
        this.root = root1;
    }
}
