/*
 * Abstract base for bindings driven by a StatusViewModel. It keeps the container, title view,
 * button and toolbar, and leaves setViewModel to subclasses such as DetailBinding, which also
 * rebinds its views. The static inflate creates the layout through the default
 * DataBindingComponent and returns the generated subclass as this type.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.mc.cpyr.running.common.widgets.TextToolbar;
import com.tz.gg.pipe.view.AutoInsetView;

import app.signin.timer.StatusViewModel;

public abstract class ViewModelBinding extends ViewDataBinding {

    public static final int DEFAULT_ID = 0;

    /**
     * Subclasses read this field in executeBindings; assign it through setViewModel, because
     * writing the field directly sets no dirty bit and schedules no rebind.
     */
    public StatusViewModel viewModel;

    public final FrameLayout container;

    public final AppCompatTextView titleView;

    public final AppCompatButton button;

    public final TextToolbar toolbar;

    public ViewModelBinding(Object bindingComponent, View root, int localFieldCount, FrameLayout container,
            AppCompatImageView image, AppCompatTextView hint, AppCompatTextView titleView, AutoInsetView insetView,
            AppCompatButton button, AppCompatTextView label, AppCompatTextView title, TextToolbar toolbar) {
        super(bindingComponent, root, localFieldCount);
        this.container = container;
        this.titleView = titleView;
        this.button = button;
        this.toolbar = toolbar;
    }

    /**
     * DetailBinding's implementation stores the model, sets dirty bit 0x4 and requests a rebind.
     */
    public abstract void setViewModel(StatusViewModel model);

    /** Inflates the layout of this binding (R.layout.y7v) and returns its binding. */
    public static ViewModelBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root,
            boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, com.xandroidmw.zxctsoptic.R.layout.y7v, root,
                attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
}
