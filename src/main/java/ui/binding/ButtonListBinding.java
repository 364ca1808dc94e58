/*
 * Binds the views of a row layout for Android data binding. The views are found by id, given to
 * the parent class, and a flag field tracks whether a rebind is pending. No variables or observed
 * fields are used, so executing bindings only clears that flag.
 */
package ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.xandroidmw.zxctsoptic.R;

import androidx.databinding.DataBindingComponent;

public class ButtonListBinding extends ButtonRowBinding {

    /**
     * Maps each view id to its slot in the array that mapBindings fills; slot 0 is the root, which
     * has no entry here.
     */
    public static final SparseIntArray VIEWS_WITH_IDS;

    static {
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(R.id.ao2, 1);
        VIEWS_WITH_IDS.put(R.id.fjp, 2);
        VIEWS_WITH_IDS.put(R.id.zkp, 3);
        VIEWS_WITH_IDS.put(R.id.es3, 4);
        VIEWS_WITH_IDS.put(R.id.mif, 5);
        VIEWS_WITH_IDS.put(R.id.lqv, 6);
        VIEWS_WITH_IDS.put(R.id.stt, 7);
        VIEWS_WITH_IDS.put(R.id.cl2, 8);
    }

    public final ConstraintLayout root;

    public long dirtyFlags;

    public ButtonListBinding(DataBindingComponent bindingComponent, View view) {
        // The array has 9 slots: the root in slot 0 and the eight ids in slots 1 to 8.
        this(bindingComponent, view,
                ViewDataBinding.mapBindings(
                        bindingComponent, view, 9, null, VIEWS_WITH_IDS));
    }

    private ButtonListBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Each cast takes the slot for its id, for example slot 2 holds the view with id fjp.
        super(bindingComponent, view, 0, (AppCompatImageView) bindings[2], (AppCompatTextView) bindings[6],
                (AppCompatTextView) bindings[5], (AppCompatTextView) bindings[7], (AppCompatTextView) bindings[4],
                (AppCompatButton) bindings[8], (ConstraintLayout) bindings[1], (AppCompatTextView) bindings[3]);
        // All bits set, so hasPendingBindings reports true until the first executeBindings.
        dirtyFlags = -1L;

        root = (ConstraintLayout) bindings[0];
        root.setTag(null);
        view.setTag(R.id.ex2, this);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads under the same lock that executeBindings and invalidateAll take when writing.
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // There are no expressions to evaluate, so only the pending flag is cleared.
            dirtyFlags = 0;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts every variable id and ignores the value.
        return true;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Marks a pending bind, and requestRebind then schedules executeBindings.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }
}
