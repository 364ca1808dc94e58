/*
 * Binds a title bar with two icons, two text views and a divider, and has no data variables.
 * mapBindings finds the views, the private constructor passes them by slot to HeaderIconBinding,
 * and one dirty flag tracks whether a rebind is pending.
 */
package ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.xandroidmw.zxctsoptic.R;

import androidx.databinding.DataBindingComponent;

public class TitleBarBinding extends HeaderIconBinding {

    /**
     * Five ids fill slots 1 to 5 after the root in slot 0. Two of the ids come from a library's R
     * class rather than the app's.
     */
    public static final SparseIntArray VIEWS_WITH_IDS;

    static {
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(R.id.m8n, 1);
        VIEWS_WITH_IDS.put(com.qq.e.R.id.title, 2);
        VIEWS_WITH_IDS.put(R.id.owk, 3);
        VIEWS_WITH_IDS.put(R.id.aot, 4);
        VIEWS_WITH_IDS.put(com.qq.e.R.id.view, 5);
    }

    public final ConstraintLayout root;

    public long dirtyFlags;

    public TitleBarBinding(DataBindingComponent bindingComponent, View view) {
        // 6 slots: the root plus the five mapped ids.
        this(bindingComponent, view,
                ViewDataBinding.mapBindings(
                        bindingComponent, view, 6, null, VIEWS_WITH_IDS));
    }

    private TitleBarBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // The slots are not passed in numeric order. For example, slot 4 becomes iconLeft and slot
        // 1 becomes iconRight, and slot 3 becomes titleText and slot 2 becomes subtitleText.
        super(bindingComponent, view, 0, (AppCompatImageView) bindings[4], (AppCompatImageView) bindings[1],
                (AppCompatTextView) bindings[3], (AppCompatTextView) bindings[2], (View) bindings[5]);
        dirtyFlags = -1L;

        root = (ConstraintLayout) bindings[0];
        // Clears the binding tag left on the root by inflation.
        root.setTag(null);
        // Stores this binding on the view under the R.id.ex2 key.
        view.setTag(R.id.ex2, this);
        // Leaves the flag at 1 and schedules the first rebind.
        invalidateAll();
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
    public void executeBindings() {
        // No view takes a value from data, so this only clears the pending flag.
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        // Nothing observable is registered, so no change marks this binding dirty.
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }
}
