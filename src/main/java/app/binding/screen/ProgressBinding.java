/*
 * Binds a layout with a label and a vertical progress view, and no bound values. The constructor
 * maps three slots, clears the root tag, tags the root with this binding and marks it dirty.
 * executeBindings only clears the dirty flag, so each binding pass does no view work.
 * invalidateAll and hasPendingBindings still follow the same dirty-bit protocol.
 */
package app.binding.screen;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.mc.cpyr.walk_run.module_step.view.VerticalProgress;
import com.xandroidmw.zxctsoptic.R;

import androidx.databinding.DataBindingComponent;

public class ProgressBinding extends ProgressBindingBase {

    @Nullable
    public static final SparseIntArray viewsWithIds;

    static {
        viewsWithIds = new SparseIntArray();
        // Slot 1 becomes the label text and slot 2 the progress view; slot 0 is the root.
        viewsWithIds.put(R.id.aev, 1);
        viewsWithIds.put(R.id.god, 2);
    }

    @NonNull
    public final ConstraintLayout rootLayout;

    public long dirtyFlags;

    public ProgressBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, viewsWithIds));
    }

    private ProgressBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        super(bindingComponent, root, 0,
                (AppCompatTextView) bindings[1], (VerticalProgress) bindings[2]);
        // Set to all bits so the binding reads as pending until invalidateAll resets it to 1.
        this.dirtyFlags = -1L;

        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        root.setTag(R.id.ex2, this);

        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Only the flag is cleared, so hasPendingBindings reports false after any pass.
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean onFieldChange(int i, @Nullable Object o, int i1) {
        // No field changes are observed.
        return false;
    }
}
