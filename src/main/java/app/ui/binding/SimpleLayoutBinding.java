/*
 * Abstract base that stores the button, image and inner ConstraintLayout handed over by a concrete
 * binding such as ButtonLayoutBinding, which maps them from the inflated layout.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class SimpleLayoutBinding extends ViewDataBinding {

    public static final int DEFAULT_ID = 0;

    public final AppCompatButton button;

    public final AppCompatImageView image;

    public final ConstraintLayout root;

    public SimpleLayoutBinding(Object bindingComponent, View root, int localFieldCount, AppCompatButton button,
            AppCompatImageView image, ConstraintLayout root2, AppCompatTextView title, AppCompatTextView value) {
        super(bindingComponent, root, localFieldCount);
        this.button = button;
        this.image = image;
        // The field root holds root2, the inner layout, not the root View passed to the base
        // constructor, so subclasses that write this.root reach this layout.
        this.root = root2;
    }
}
