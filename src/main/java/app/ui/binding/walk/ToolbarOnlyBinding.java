/*
 * Base binding that keeps a RecyclerView and a TextToolbar from the views a subclass maps, and
 * offers a static inflate for the n6g layout.
 */
package app.ui.binding.walk;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.mc.cpyr.running.common.widgets.TextToolbar;
import com.tz.gg.pipe.view.AutoInsetView;

/**
 * 功能：绑定包含标题栏与列表的基础布局。
 */
public abstract class ToolbarOnlyBinding extends ViewDataBinding {

    public static final int LOCAL_FIELD_COUNT;

    public final RecyclerView recyclerView;

    public final TextToolbar toolbar;

    static {
        LOCAL_FIELD_COUNT = 0;
    }

    /**
     * The View and AutoInsetView arguments are not stored; only recyclerView and toolbar remain
     * after construction.
     */
    public ToolbarOnlyBinding(Object bindingComponent, View root, int localFieldCount,
                              View dividerView, RecyclerView recyclerView, AutoInsetView statusBarView, TextToolbar toolbar) {
        super(bindingComponent, root, localFieldCount);
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
    }

    /** Inflates the layout of this binding (R.layout.n6g) and returns its binding. */
    public static ToolbarOnlyBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root,
            boolean attachToRoot) {
        // Uses the default DataBindingComponent; a ClassCastException results if the binding made
        // for this layout is not a ToolbarOnlyBinding.
        return ViewDataBinding.inflateInternal(inflater, com.xandroidmw.zxctsoptic.R.layout.n6g, root,
                attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
}
