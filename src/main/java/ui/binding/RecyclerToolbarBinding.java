/*
 * Base binding for a screen with a RecyclerView and a toolbar. It keeps only those two views from
 * the four it is given.
 */
package ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.mc.cpyr.running.common.widgets.TextToolbar;
import com.tz.gg.pipe.view.AutoInsetView;

public abstract class RecyclerToolbarBinding extends ViewDataBinding {

    public static final int DEFAULT_VALUE;
    public final RecyclerView recyclerView;
    public final TextToolbar toolbar;

    static {
        DEFAULT_VALUE = 0;
    }

    /**
     * The divider and title wrapper are taken by position but not stored.
     */
    public RecyclerToolbarBinding(Object bindingComponent, View view, int i, View divider, RecyclerView recyclerView, AutoInsetView titleWrap, TextToolbar toolbar) {
        super(bindingComponent, view, i);
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
    }
}
