/*
 * Abstract base for a list binding. Its constructor hands the component, root and local field
 * count to ViewDataBinding, which tracks that many observable fields.
 */
package app.databinding.list;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;

public abstract class ListBindingBase extends ViewDataBinding {

    public ListBindingBase(Object bindingComponent, View root, int localFieldCount, TextView firstText, TextView secondText, FrameLayout container) {
        super(bindingComponent, root, localFieldCount);
    }
}
