/*
 * Concrete binding for the item detail layout. The public constructor has
 * ViewDataBinding.mapBindings collect the root and four id-mapped views into a five-slot array.
 * The private constructor then casts those slots and hands them to the abstract parent. It
 * declares no bound variables, so the dirty-flag bookkeeping only schedules and clears a rebind
 * that updates nothing.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.xandroidmw.zxctsoptic.R;
import androidx.databinding.DataBindingComponent;

public class ItemDetailBinding extends AbstractItemDetailBinding {

    /**
     * Maps each view id to its slot in the bindings array. Slot 0 holds the root, so the mapped
     * slots start at 1.
     */
    public static final SparseIntArray sViewsWithIds;

    public final ConstraintLayout rootLayout;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.lpb, 1);
        sViewsWithIds.put(R.id.ebf, 2);
        sViewsWithIds.put(R.id.vze, 3);
        sViewsWithIds.put(R.id.q7j, 4);
    }

    public ItemDetailBinding(DataBindingComponent bindingComponent, View root) {
        // 5 is the array length: the root at slot 0 plus the four mapped views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private ItemDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are not in field order: 3 becomes titleText, 4 markerView, 1 iconImage and 2
        // detailText. A local field count of 0 means no observables are tracked.
        super(bindingComponent, root, 0
                , (TextView) bindings[3], (View) bindings[4], (ImageView) bindings[1], (TextView) bindings[2]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Stores this binding as a keyed tag on the root view.
        root.setTag(R.id.ex2, this);
        // Sets dirtyFlags to 1 and requests the first rebind.
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    /**
     * Starts with all bits set until invalidateAll in the constructor sets it to 1.
     */
    public long dirtyFlags = -1L;

    /**
     * Only resets the flags to 0, which makes hasPendingBindings return false; no view is updated.
     */
    @Override
    public void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }
}
