/*
 * Base binding for a layout with two text views. It keeps the first two text arguments as
 * titleText and subtitleText.
 */
package ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class DualTextBinding extends ViewDataBinding {

    public static final int DEFAULT_VALUE;
    public final AppCompatTextView titleText;
    public final AppCompatTextView subtitleText;

    static {
        DEFAULT_VALUE = 0;
    }

    /**
     * Arguments are taken by position. Only titleText and subtitleText are stored, and the
     * remaining views go no further than this call.
     */
    public DualTextBinding(Object bindingComponent, View view, int i, AppCompatTextView titleText, AppCompatTextView subtitleText, ConstraintLayout constraintLayout, AppCompatTextView appCompatTextView3, AppCompatTextView appCompatTextView4) {
        super(bindingComponent, view, i);
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }
}
