/*
 * Abstract binding base that keeps only the action container from its constructor; the icon, image
 * and text views it also receives are not stored, and localFieldCount goes straight to
 * ViewDataBinding.
 */
package app.ui.run.binding;

import android.view.View;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class BannerBaseBinding extends ViewDataBinding {

    public final ConstraintLayout actionButton;

    public BannerBaseBinding(Object bindingComponent, View root, int localFieldCount, ConstraintLayout actionButton, AppCompatImageView iconView, AppCompatImageView imageView, AppCompatTextView textView) {
        super(bindingComponent, root, localFieldCount);
        this.actionButton = actionButton;
    }
}
