/*
 * Abstract binding base that keeps the image view its subclass passes in; localFieldCount goes
 * straight to ViewDataBinding.
 */
package app.ui.binding.info;

import android.view.View;
import android.widget.ImageView;
import androidx.databinding.ViewDataBinding;

public abstract class ResourceDecoder extends ViewDataBinding {

    public final ImageView imageView;

    public ResourceDecoder(Object bindingComponent, View root, int localFieldCount, ImageView imageView) {
        super(bindingComponent, root, localFieldCount);
        this.imageView = imageView;
    }
}
