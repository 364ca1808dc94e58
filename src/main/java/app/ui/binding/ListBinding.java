/*
 * Abstract base for a list screen binding that keeps the RecyclerView and TextToolbar supplied by
 * a concrete subclass such as ToolbarListBinding. The static inflate builds the layout through
 * ViewDataBinding with the default DataBindingComponent and returns the generated binding as this
 * type.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.mc.cpyr.running.common.widgets.TextToolbar;
import com.tz.gg.pipe.view.AutoInsetView;

public abstract class ListBinding extends ViewDataBinding {

    public static final int DEFAULT_ID = 0;

    public final RecyclerView list;

    public final TextToolbar toolbar;

    public ListBinding(Object bindingComponent, View root, int localFieldCount, View placeholder, RecyclerView list,
            AutoInsetView recovery, TextToolbar toolbar) {
        // localFieldCount sizes the base class's observable slots; ToolbarListBinding passes 0.
        super(bindingComponent, root, localFieldCount);
        this.list = list;
        this.toolbar = toolbar;
    }

    /** Inflates the layout of this binding (R.layout.sei) and returns its binding. */
    public static ListBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root,
            boolean attachToRoot) {
        // With attachToRoot true the inflated view is added to root; root may be null when
        // attachToRoot is false.
        return ViewDataBinding.inflateInternal(inflater, com.xandroidmw.zxctsoptic.R.layout.sei, root,
                attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
}
