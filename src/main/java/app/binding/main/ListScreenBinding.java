/*
 * Binds the layout nxe without any variables. The constructor maps five slots, hands four of them
 * to the base class and keeps the root ConstraintLayout itself. Because nothing is observed,
 * executeBindings only clears the dirty flag that invalidateAll sets.
 */
package app.binding.main;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.xandroidmw.zxctsoptic.R;

import androidx.databinding.DataBindingComponent;

public class ListScreenBinding extends ListScreenBindingBase {

    @Nullable
    public static final SparseIntArray viewIdMap;

    static {
        // Slots 1 to 4 come from these ids; slot 0 is read as rootLayout without being listed.
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.ym6, 1);
        viewIdMap.put(R.id.n1p, 3);
        viewIdMap.put(R.id.fs8, 4);
        viewIdMap.put(R.id.crx, 2);
    }
    @NonNull
    public final ConstraintLayout rootLayout;
    // runtime
    public long dirtyFlags = -1L;

    public ListScreenBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, viewIdMap));
    }

    private ListScreenBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed local fields, which is why onFieldChange has nothing to dispatch.
        super(bindingComponent, root, 0, (View) bindings[3], (RecyclerView) bindings[4], (com.tz.gg.pipe.view.AutoInsetView) bindings[1], (com.mc.cpyr.running.common.widgets.TextToolbar) bindings[2]
        );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Tags the root with this binding under R.id.ex2 so it can be looked up from the view.
        root.setTag(R.id.ex2, this);
        invalidateAll();
    }

    /** Inflates the layout of this binding (R.layout.nxe) and returns its binding. */
    public static ListScreenBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.nxe, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Override
    public void executeBindings() {
        // Nothing is bound, so a pass only clears the flags; after it, hasPendingBindings returns
        // false.
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0 is the only flag this binding uses, and it marks the pending first pass.
            dirtyFlags = 0x1L;
        }
        requestRebind ();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, because no field is registered for observation.
        return false;
    }
}
