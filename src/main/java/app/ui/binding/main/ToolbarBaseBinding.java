/*
 * Base for bindings of a layout with a RecyclerView and a toolbar; subclass constructors pass in
 * the mapped views, and only those two become fields.
 */
package app.ui.binding.main;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.mc.cpyr.running.common.widgets.TextToolbar;
import com.tz.gg.pipe.view.AutoInsetView;

/**
 * 功能：绑定包含标题栏与列表的基础布局。
 */
public abstract class ToolbarBaseBinding extends ViewDataBinding {

    public static final int LOCAL_FIELD_COUNT;

    public final RecyclerView recyclerView;

    public final TextToolbar toolbar;

    static {
        LOCAL_FIELD_COUNT = 0;
    }

    public ToolbarBaseBinding(Object bindingComponent, View root, int localFieldCount,
                              View dividerView, RecyclerView recyclerView, AutoInsetView insetView, TextToolbar toolbar) {
        super(bindingComponent, root, localFieldCount);
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
    }

    /** Inflates the movement history layout (its name is not in the tree: R.layout.movement_history) and returns its binding. */
    public static ToolbarBaseBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root,
            boolean attachToRoot) {
        // The cast to ToolbarBaseBinding is not checked at compile time: if the binding made for
        // this layout is an unrelated class, this throws ClassCastException; with attachToRoot
        // true the new view is also added to root.
        return ViewDataBinding.inflateInternal(inflater, com.xandroidmw.zxctsoptic.R.layout.movement_history, root,
                attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
}
