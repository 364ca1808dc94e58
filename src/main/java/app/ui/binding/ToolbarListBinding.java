/*
 * Concrete ListBinding for a layout with an inset view, a toolbar, a placeholder and a
 * RecyclerView, none of which receives bound data. The constructor maps five slots, passes them to
 * ListBinding, tags the root with this binding and calls invalidateAll. executeBindings then only
 * clears the pending flag, so hasPendingBindings turns false after the first pass.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.mc.cpyr.running.common.widgets.TextToolbar;
import com.tz.gg.pipe.view.AutoInsetView;
import com.xandroidmw.zxctsoptic.R;

import androidx.databinding.DataBindingComponent;

public class ToolbarListBinding extends ListBinding {

    /**
     * Slots 1 to 4 come from these ids; slot 0, the root ConstraintLayout, has no entry.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.ym6, 1);
        sViewsWithIds.put(R.id.crx, 2);
        sViewsWithIds.put(R.id.n1p, 3);
        sViewsWithIds.put(R.id.fs8, 4);
    }

    public long mDirtyFlags = -1L;

    // views
    public final ConstraintLayout mboundView0;

    public ToolbarListBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private ToolbarListBinding(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // A local field count of 0 is passed because nothing observable is bound here.
        super(bindingComponent, root, 0
            , (View) bindings[3]
            , (RecyclerView) bindings[4]
            , (AutoInsetView) bindings[1]
            , (TextToolbar) bindings[2]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        root.setTag(R.id.ex2, this);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields every change report is declined and no rebind is scheduled.
        return false;
    }

    @Override
    public void executeBindings() {
        // Nothing is bound, so clearing the flags is the whole pass.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
