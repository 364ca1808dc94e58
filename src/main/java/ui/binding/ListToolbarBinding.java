/*
 * Binds a list screen with a toolbar and a RecyclerView, and has no data variables. Views are
 * found with mapBindings and passed by slot to ListBaseBinding. A single dirty flag is set by
 * invalidateAll, reported by hasPendingBindings and cleared by executeBindings.
 */
package ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.mc.cpyr.running.common.widgets.TextToolbar;
import com.tz.gg.pipe.view.AutoInsetView;
import com.xandroidmw.zxctsoptic.R;

import androidx.databinding.DataBindingComponent;

public class ListToolbarBinding extends ListBaseBinding {

    /**
     * Four ids fill slots 1 to 4. Slot 0 belongs to the root ConstraintLayout.
     */
    public static final SparseIntArray VIEWS_WITH_IDS;

    static {
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(R.id.ym6, 1);
        VIEWS_WITH_IDS.put(R.id.crx, 2);
        VIEWS_WITH_IDS.put(R.id.n1p, 3);
        VIEWS_WITH_IDS.put(R.id.fs8, 4);
    }

    public final ConstraintLayout root;

    public long dirtyFlags;

    public ListToolbarBinding(DataBindingComponent bindingComponent, View view) {
        // 5 slots: the root plus the four mapped ids.
        this(bindingComponent, view,
                ViewDataBinding.mapBindings(
                        bindingComponent, view, 5, null, VIEWS_WITH_IDS));
    }

    private ListToolbarBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Slot order must match VIEWS_WITH_IDS. For example, R.id.fs8 is in slot 4 and is passed
        // as the RecyclerView, and R.id.crx is in slot 2 and is passed as the toolbar.
        super(bindingComponent, view, 0, (View) bindings[3], (RecyclerView) bindings[4],
                (AutoInsetView) bindings[1], (TextToolbar) bindings[2]);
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
