/*
 * Concrete data binding for a layout with a root ConstraintLayout and nine id-tagged child views.
 * mapBindings collects the views into an array indexed by the static id table. The private
 * constructor casts each slot and hands it to the CountDownCloseBinding superclass. It has no
 * variables or observable fields, so binding only toggles a single dirty flag.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.mc.cpyr.lib_common.widgets.CountDownCloseView;
import com.xandroidmw.zxctsoptic.R;

import androidx.databinding.DataBindingComponent;

public class WithdrawBindingImpl extends CountDownCloseBinding {

    /**
     * Maps each view id to its slot in the array that mapBindings fills. Slot 0 is absent because
     * it holds the root view.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.oq9, 1);
        sViewsWithIds.put(R.id.fpg, 2);
        sViewsWithIds.put(R.id.bep, 3);
        sViewsWithIds.put(R.id.kk2, 4);
        sViewsWithIds.put(R.id.es0, 5);
        sViewsWithIds.put(R.id.ot4, 6);
        sViewsWithIds.put(R.id.bz7, 7);
        sViewsWithIds.put(R.id.ee9, 8);
        sViewsWithIds.put(R.id.rdt, 9);
    }
    public final ConstraintLayout rootLayout;
    /**
     * Starts with every bit set, but the constructor's invalidateAll call replaces this with 1
     * before any binding runs.
     */
    public long mDirtyFlags = -1L;

    public WithdrawBindingImpl(DataBindingComponent component, View view) {
        // 10 is the array size: the root at index 0 plus the nine ids in sViewsWithIds at indexes
        // 1 to 9.
        this(component, view, ViewDataBinding.mapBindings(component, view, 10, null, sViewsWithIds));
    }

    private WithdrawBindingImpl(DataBindingComponent component, View view, Object[] objects) {
        // Slot indexes must agree with sViewsWithIds and with the superclass parameter order. For
        // example, objects[9] must be the AppCompatButton and objects[8] the CountDownCloseView,
        // or the casts throw ClassCastException.
        super(component, view, 0, (AppCompatTextView) objects[5], (AppCompatImageView) objects[1],
                (AppCompatButton) objects[9], (CountDownCloseView) objects[8], (AppCompatTextView) objects[3],
                (AppCompatTextView) objects[4], (AppCompatTextView) objects[6], (AppCompatTextView) objects[7],
                (AppCompatTextView) objects[2]);
        this.rootLayout = (ConstraintLayout) objects[0];
        rootLayout.setTag(null);
        // Stores this binding as a tag on the root view so the binding can later be retrieved from
        // the view.
        view.setTag(R.id.ex2, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // There are no expressions to evaluate, so clearing the flags is all a binding pass
            // does. hasPendingBindings then reports false.
            mDirtyFlags = 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets the single dirty bit so hasPendingBindings returns true until executeBindings
            // runs after requestRebind.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so a change never asks for a rebind.
        return false;
    }

}
