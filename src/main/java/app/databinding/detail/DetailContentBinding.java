/*
 * Binds a layout that includes the layout efh as a nested DetailBindingBase. It has no variables
 * of its own. It forwards invalidation, pending-binding checks, execution and the lifecycle owner
 * to the nested binding, and it marks itself dirty when that binding reports field 0 as changed.
 */
package app.databinding.detail;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.mc.cpyr.running.common.widgets.CommonToolbar;
import com.xandroidmw.zxctsoptic.R;

import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

public class DetailContentBinding extends DetailContentBindingBase {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    public static final SparseIntArray viewIdMap;

    static {
        // Four binding slots in total. The layout R.layout.efh is included under the view in slot
        // 1, and its binding is placed in slot 2.
        includedLayouts = new ViewDataBinding.IncludedLayouts (
                4);
        includedLayouts.setIncludes (
                1,
                new String[]{},
                new int[]{2},
                new int[]{R.layout.efh});
        viewIdMap = new SparseIntArray();
        // The toolbar fills slot 3; slot 0 is the root contentLayout.
        viewIdMap.put(R.id.qpt, 3);
    }
    @NonNull
    public final NestedScrollView scrollView;
    // runtime
    public long dirtyFlags = -1L;

    public DetailContentBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, includedLayouts, viewIdMap));
    }

    private DetailContentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed local field: the included binding, handled as local id 0 in oO0Ooo.
        super(bindingComponent, root, 1, (DetailBindingBase) bindings[2], (ConstraintLayout) bindings[0], (CommonToolbar) bindings[3]
        );
        this.scrollView = (NestedScrollView) bindings[1];
        this.scrollView.setTag(null);
        // the included binding reports its changes to this one
        if (this.detailBinding != null) {
            this.detailBinding.mContainingBinding = this;
        }
        this.contentLayout.setTag(null);
        root.setTag(R.id.ex2, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        // Clears its own flags and then runs the nested binding's pending work, so one call on
        // this binding refreshes both.
        synchronized (this) {
            this.dirtyFlags = 0;
        }
        detailBinding.executePendingBindings();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        // Also invalidates the nested binding, so a full rebind reaches its views as well as this
        // binding's.
        detailBinding.invalidateAll();
        requestRebind ();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the nested binding counts as pending here too.
        if (detailBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner on so the nested binding's LiveData follows the same lifecycle.
        detailBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean oO0Ooo(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeDetailBinding((DetailBindingBase) object, fieldId);
        }
        return false;
    }

    private boolean onChangeDetailBinding(DetailBindingBase DetailBinding, int fieldId) {
        // Only fieldId 0 from the nested binding sets bit 0; other ids are reported as not
        // handled.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
}
