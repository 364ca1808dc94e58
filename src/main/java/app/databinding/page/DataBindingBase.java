/*
 * Abstract base for a page binding that keeps the root ConstraintLayout in a public final field
 * for subclasses and callers.
 */
package app.databinding.page;

import android.view.View;
import android.widget.FrameLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class DataBindingBase extends ViewDataBinding {

    /**
     * Set once in the constructor; it holds null if the caller passes null.
     */
    public final ConstraintLayout rootLayout;

    public DataBindingBase(Object bindingComponent, View root, int localFieldCount, FrameLayout container, ConstraintLayout rootLayout) {
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = rootLayout;
    }
}
