/*
 * Base binding for the mirorio_detail_content layout. It holds the nested DetailBindingBase, the
 * root ConstraintLayout and the CommonToolbar as final fields, which DetailContentBinding fills
 * from its bindings array. inflate creates the binding through ViewDataBinding.inflateInternal
 * with the default binding component.
 */
package app.databinding.detail;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.mc.cpyr.running.common.widgets.CommonToolbar;

public abstract class DetailContentBindingBase extends ViewDataBinding {
    public static final int DEFAULT_VALUE = 0;
    // viewDataBinding
    public final DetailBindingBase detailBinding;
    @NonNull
    public final ConstraintLayout contentLayout;
    @NonNull
    public final CommonToolbar toolbar;

    /**
     * Stores the three values as passed. The nested binding is not annotated non-null, and
     * DetailContentBinding checks it for null before linking it back.
     */
    public DetailContentBindingBase(Object bindingComponent, View root, int localFieldCount,
                                    DetailBindingBase detailBinding, ConstraintLayout contentLayout, CommonToolbar toolbar
    ) {
        super(bindingComponent, root, localFieldCount);
        this.detailBinding = detailBinding;
        this.contentLayout = contentLayout;
        this.toolbar = toolbar;
    }

    /** Inflates the layout of this binding (R.layout.mirorio_detail_content) and returns its binding. */
    public static DetailContentBindingBase inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root,
            boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, com.xandroidmw.zxctsoptic.R.layout.mirorio_detail_content, root,
                attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
}
