/*
 * Base binding for the layout cr4. It declares four view fields and the CooldownViewModel variable
 * that the concrete binding fills and reads. The static inflate goes through
 * ViewDataBinding.inflateInternal with the default binding component.
 */
package app.binding.main;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import app.feed.ui.CooldownViewModel;

public abstract class ItemCardBindingBase extends ViewDataBinding {
    public static final int DEFAULT_VALUE = 0;
    public final android.widget.FrameLayout frameLayout;
    public final androidx.appcompat.widget.AppCompatTextView titleText;
    public final androidx.appcompat.widget.AppCompatButton actionButton;
    public final com.mc.cpyr.running.common.widgets.TextToolbar toolbar;
    // variables
    public CooldownViewModel viewModel;

    /**
     * Receives nine views in layout order but keeps only frameLayout, titleText, actionButton and
     * toolbar. centerImage, captionText, bottomPlaceholder, actionText and leftText are accepted
     * but not stored, so no field exposes them.
     */
    public ItemCardBindingBase(Object bindingComponent, View root, int localFieldCount, FrameLayout frameLayout, AppCompatImageView centerImage, AppCompatTextView captionText, AppCompatTextView titleText
            , com.tz.gg.pipe.view.AutoInsetView bottomPlaceholder, AppCompatButton actionButton, AppCompatTextView actionText, AppCompatTextView leftText
            , com.mc.cpyr.running.common.widgets.TextToolbar toolbar
    ) {
        super(bindingComponent, root, localFieldCount);
        this.frameLayout = frameLayout;
        this.titleText = titleText;
        this.actionButton = actionButton;
        this.toolbar = toolbar;
    }

    /**
     * Implementations store the model and flag a rebind; ItemCardBinding writes the model into the
     * viewModel field declared here.
     */
    public abstract void setViewModel(@Nullable CooldownViewModel viewModel);

    /** Inflates the layout of this binding (R.layout.cr4) and returns its binding. */
    public static ItemCardBindingBase inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root,
            boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, com.xandroidmw.zxctsoptic.R.layout.cr4, root,
                attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
}
