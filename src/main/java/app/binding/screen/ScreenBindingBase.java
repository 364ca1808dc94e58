/*
 * Base binding for the screen layout that stores the views callers use directly and inflates
 * layout t27. Of the eleven views its constructor receives, it keeps seven as final fields:
 * content frame, title, description, action text, list, bottom layout and toolbar. The subclass
 * supplies these from its mapped bindings array, and its executeBindings reads bottomLayout from
 * here.
 */
package app.binding.screen;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.mc.cpyr.running.common.widgets.TextToolbar;
import com.tz.gg.pipe.view.AutoInsetView;

public abstract class ScreenBindingBase extends ViewDataBinding {

    /**
     * Used as the local field count for ViewDataBinding, so no observable fields are tracked.
     */
    public static final int defaultId = 0;

    @NonNull
    public final FrameLayout contentFrame;

    @NonNull
    public final AppCompatTextView titleText;

    @NonNull
    public final AppCompatTextView descriptionText;

    @NonNull
    public final AppCompatTextView actionText;

    @NonNull
    public final RecyclerView itemList;

    @NonNull
    public final ConstraintLayout bottomLayout;

    @NonNull
    public final TextToolbar toolbar;

    public ScreenBindingBase(Object bindingComponent, View root, int defaultId,
                             FrameLayout contentFrame, AutoInsetView altRootView,
                             AppCompatTextView headerText, AppCompatTextView bodyText,
                             AppCompatTextView subtitleText, AppCompatTextView descriptionText,
                             AppCompatImageView imageView, AppCompatTextView actionText,
                             RecyclerView itemList, ConstraintLayout bottomLayout,
                             TextToolbar toolbar) {
        // altRootView, bodyText, subtitleText and imageView are not stored, and headerText is kept
        // under the name titleText.
        super(bindingComponent, root, defaultId);
        this.contentFrame = contentFrame;
        this.titleText = headerText;
        this.descriptionText = descriptionText;
        this.actionText = actionText;
        this.itemList = itemList;
        this.bottomLayout = bottomLayout;
        this.toolbar = toolbar;
    }

    /** Inflates the layout of this binding (R.layout.t27) and returns its binding. */
    public static ScreenBindingBase inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root,
            boolean attachToRoot) {
        // inflateInternal returns a generic binding that is inferred here as ScreenBindingBase, so
        // layout t27 must yield a binding of that type.
        return ViewDataBinding.inflateInternal(inflater, com.xandroidmw.zxctsoptic.R.layout.t27, root,
                attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
}
