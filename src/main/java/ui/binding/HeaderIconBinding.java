/*
 * Base binding for a header with two icons, two text views and a divider. All five are stored as
 * passed.
 */
package ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class HeaderIconBinding extends ViewDataBinding {
    public final AppCompatImageView iconLeft;
    public final AppCompatImageView iconRight;
    public final AppCompatTextView titleText;
    public final AppCompatTextView subtitleText;
    public final View divider;

    /**
     * The five views are stored in the order given. TitleBarBinding passes them in an order that
     * differs from its slot numbers.
     */
    public HeaderIconBinding(Object bindingComponent, View view, int i, AppCompatImageView iconLeft, AppCompatImageView iconRight, AppCompatTextView titleText, AppCompatTextView subtitleText, View divider) {
        super(bindingComponent, view, i);
        this.iconLeft = iconLeft;
        this.iconRight = iconRight;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.divider = divider;
    }
}
