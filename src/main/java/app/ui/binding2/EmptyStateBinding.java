/*
 * Concrete binding that fills EmptyStateBaseBinding from an inflated view tree. The public
 * constructor maps six slots by view id, and the private one casts slots 1 to 5 into the base
 * fields and keeps slot 0 as the root. With no bound variables, executeBindings only resets the
 * dirty flag that invalidateAll raises.
 */
package app.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;

import com.xandroidmw.zxctsoptic.R;

public class EmptyStateBinding extends EmptyStateBaseBinding {




    public final ConstraintLayout rootLayout;
    /**
     * Nonzero means a rebind is pending; -1 holds only until the constructor's invalidateAll sets
     * 1.
     */
    public long dirtyFlags = -1;


    public final static SparseIntArray viewIdIndexes = new SparseIntArray();


    static {
        // Each id points at one slot of the six-slot array; slot 0, the root, has no entry here.
        viewIdIndexes.put(R.id.snz, 1);
        viewIdIndexes.put(R.id.emptyIv, 2);
        viewIdIndexes.put(R.id.emptyContent, 3);
        viewIdIndexes.put(R.id.emptyBtn, 4);
        viewIdIndexes.put(R.id.nre, 5);
    }


    public EmptyStateBinding(
            androidx.databinding.DataBindingComponent bindingComponent,
            View root
    ) {
        // 6 equals slot 0 plus the five ids above; any id missing from the tree leaves its slot
        // null.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null,
                viewIdIndexes));
    }

    private EmptyStateBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] oIds) {
        // The base constructor takes button, text, group, image, progress in that order, so slots
        // are passed as 4, 3, 5, 2, 1.
        super(
                bindingComponent,
                root,
                0,
                (AppCompatButton) oIds[4],
                (AppCompatTextView) oIds[3],
                (Group) oIds[5],
                (AppCompatImageView) oIds[2],
                (ProgressBar) oIds[1]
        );

        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) oIds[0];

        // Clears the root's tag after mapBindings has read it.
        this.rootLayout.setTag(null);



        // Ties this binding to the root view under id ex2 for later lookup from the view.
        root.setTag(R.id.ex2, this);
        // Runs after every field is set, since the queued rebind reads them.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L; // Reset dirty flags
        }


    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L; // Mark as dirty
        }
        requestRebind(); // Notify framework of changes
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L; // Check if there are pending changes
        }
    }

    @Override
    public boolean onFieldChange(int i, Object o, int i1) {
        // Always false, as the binding observes no fields.
        return false;
    }

}
