/*
 * Abstract binding base that stores only the action button; the icon, image and four text views
 * passed to its constructor are not kept, so this type exposes the button alone along with what
 * ViewDataBinding provides.
 */
package app.ui.run.binding;

import android.view.View;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class ButtonLayoutBaseBinding extends ViewDataBinding {

    public final AppCompatButton actionButton;

    public ButtonLayoutBaseBinding(Object bindingComponent, View root, int localFieldCount, AppCompatImageView iconView, AppCompatButton actionButton, AppCompatImageView imageView, AppCompatTextView firstText, AppCompatTextView secondText, AppCompatTextView thirdText, AppCompatTextView fourthText) {
        super(bindingComponent, root, localFieldCount);
        this.actionButton = actionButton;
    }
}
