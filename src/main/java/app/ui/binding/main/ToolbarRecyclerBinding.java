/*
 * Base binding holding a FrameLayout, a RecyclerView, a title text view and a toolbar, which a
 * subclass constructor supplies after mapping the layout; the AutoInsetView argument is accepted
 * but kept in no field.
 */
package app.ui.binding.main;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.mc.cpyr.running.common.widgets.TextToolbar;
import com.tz.gg.pipe.view.AutoInsetView;

/**
 * 功能：绑定包含标题栏、标题文本与列表的布局。
 */
public abstract class ToolbarRecyclerBinding extends ViewDataBinding {

    public static final int LOCAL_FIELD_COUNT;

    public final FrameLayout rootFrame;

    public final RecyclerView itemList;

    public final AppCompatTextView titleText;

    public final TextToolbar toolbar;

    static {
        LOCAL_FIELD_COUNT = 0;
    }

    /**
     * localFieldCount goes straight to ViewDataBinding; RoundedCardBinding passes 0, the same
     * value as LOCAL_FIELD_COUNT.
     */
    public ToolbarRecyclerBinding(Object bindingComponent, View root, int localFieldCount,
                                  FrameLayout rootFrame, AutoInsetView headerInset,
                                  RecyclerView itemList, AppCompatTextView titleText, TextToolbar toolbar) {
        super(bindingComponent, root, localFieldCount);
        this.rootFrame = rootFrame;
        this.itemList = itemList;
        this.titleText = titleText;
        this.toolbar = toolbar;
    }
}
