/*
 * Base binding for the list screen. It exposes the RecyclerView and the toolbar as non-null
 * fields, which ListScreenBinding supplies from its bindings array.
 */
package app.binding.main;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.mc.cpyr.running.common.widgets.TextToolbar;
import com.tz.gg.pipe.view.AutoInsetView;

public abstract class ListScreenBindingBase extends ViewDataBinding {
    public static final int DEFAULT_VALUE = 0;
    // viewDataBinding
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    @NonNull
    public final com.mc.cpyr.running.common.widgets.TextToolbar toolbar;

    /**
     * bottomPlaceholder and contentContainer are accepted but dropped; only recyclerView and
     * toolbar are kept.
     */
    public ListScreenBindingBase(Object bindingComponent, View root, int localFieldCount, View bottomPlaceholder, RecyclerView recyclerView, AutoInsetView contentContainer
            , TextToolbar toolbar
    ) {
        super(bindingComponent, root, localFieldCount);
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
    }
}
