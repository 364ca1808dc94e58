/*
 * Abstract data-binding base that holds a close button, container, icon and ConstraintLayout root
 * as public final fields. The constructor assigns them once from views that a subclass supplies.
 */
package app.ui.binding5;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class AdCloseBarBinding extends ViewDataBinding {
    /**
     * Set to zero in the static block and not read anywhere in this class.
     */
    public static final int emptyId;
    public final ImageButton closeButton;
    public final FrameLayout container;
    public final ImageView icon;
    /**
     * Assigned from its own argument, separately from the _root view passed to the superclass.
     */
    public final ConstraintLayout root;

    static {
        emptyId = 0;
    }

    public AdCloseBarBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ImageButton closeButton
            , FrameLayout container
            , ImageView icon
            , ConstraintLayout root
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.closeButton = closeButton;
        this.container = container;
        this.icon = icon;
        this.root = root;
    }
}
