/*
 * Abstract binding base that keeps only the loading icon; the text view its constructor also takes
 * is not stored.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;

public abstract class RelativeItemBinding extends ViewDataBinding {

    public final ImageView loadingIcon;

    public RelativeItemBinding(Object bindingComponent, View root, int localFieldCount, ImageView loadingIcon, TextView textView) {
        super(bindingComponent, root, localFieldCount);
        this.loadingIcon = loadingIcon;
    }

    public static RelativeItemBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root,
            boolean attachToRoot) {
        // The data binding mapper picks the concrete class for cd3, using the default component;
        // that class must extend this type or the implicit cast fails.
        return ViewDataBinding.inflateInternal(inflater, com.xandroidmw.zxctsoptic.R.layout.cd3, root,
                attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
}
