/*
 * Base binding for a layout with an arc progress view: subclass constructors pass in eleven mapped
 * views and nine are kept as public fields, and the static inflate creates a binding from the s28
 * layout.
 */
package app.ui.binding.walk;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.mc.cpyr.running.common.widgets.TextToolbar;
import com.mc.cpyr.running.common.widgets.WalkArcProgressView;
import com.tz.gg.pipe.view.AutoInsetView;

/**
 * 功能：绑定带标题区、列表与圆环进度视图的布局。
 */
public abstract class WalkToolbarBinding extends ViewDataBinding {

    /**
     * Set to 0 once in the static block; WalkProgressBinding passes the literal 0 rather than this
     * constant.
     */
    public static final int LOCAL_FIELD_COUNT;

    public final FrameLayout rootFrame;

    public final RecyclerView itemList;

    public final AppCompatTextView countText;

    public final AppCompatTextView labelText;

    public final WalkArcProgressView progressView;

    public final AppCompatButton actionButton;

    public final AppCompatTextView titleText;

    public final TextToolbar toolbar;

    public final ConstraintLayout contentLayout;

    static {
        LOCAL_FIELD_COUNT = 0;
    }

    /**
     * statusBarView and backButton are accepted but not stored; the other views land in fields of
     * the same names, and i goes to ViewDataBinding as the local field count.
     */
    public WalkToolbarBinding(Object bindingComponent, View view, int i, FrameLayout rootFrame,
                              AutoInsetView statusBarView, AppCompatTextView backButton,
                              AppCompatTextView titleText, TextToolbar toolbar,
                              RecyclerView itemList, AppCompatTextView countText,
                              AppCompatTextView labelText, WalkArcProgressView progressView,
                              AppCompatButton actionButton, ConstraintLayout contentLayout) {
        super(bindingComponent, view, i);
        this.rootFrame = rootFrame;
        this.itemList = itemList;
        this.countText = countText;
        this.labelText = labelText;
        this.progressView = progressView;
        this.actionButton = actionButton;
        this.titleText = titleText;
        this.toolbar = toolbar;
        this.contentLayout = contentLayout;
    }

    /** Inflates the layout of this binding (R.layout.s28) and returns its binding. */
    public static WalkToolbarBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root,
            boolean attachToRoot) {
        // The result is cast to WalkToolbarBinding, so a layout bound to an unrelated class fails
        // here with ClassCastException; when attachToRoot is false, root only supplies layout
        // parameters.
        return ViewDataBinding.inflateInternal(inflater, com.xandroidmw.zxctsoptic.R.layout.s28, root,
                attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
}
