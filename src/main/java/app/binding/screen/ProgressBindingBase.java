package app.binding.screen;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.mc.cpyr.walk_run.module_step.view.VerticalProgress;

public abstract class ProgressBindingBase extends ViewDataBinding {

    /**
     * Forwards only the component, root and id to ViewDataBinding.
     */
    public ProgressBindingBase(Object bindingComponent, View root, int defaultId,
                               AppCompatTextView labelText, VerticalProgress progressBar) {
        super(bindingComponent, root, defaultId);
    }
}
