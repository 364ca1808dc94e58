/*
 * Binds a layout whose root frame holds two inner frames, found by id through the static table and
 * handed to the public fields once, when the binding is built. With no variables and no observed
 * fields, the single dirty flag only tracks whether a rebind is pending, and executeBindings
 * clears it without touching any view.
 */
package app.container3.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.xandroidmw.zxctsoptic.R;

/** Binding of layout bhf (the rpg container, app/container3/ContainerActivity): the fragment's frame and the ad's container. */
public class ContainerBinding extends ViewDataBinding {

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // The numbers are slots in the array mapBindings fills: 1 and 2 for these ids, 0 for the
        // root.
        sViewsWithIds.put(R.id.container_frame, 1);
        sViewsWithIds.put(R.id.container, 2);
    }

    @NonNull
    public final FrameLayout containerFrame;

    @NonNull
    public final FrameLayout container;

    private long dirtyFlags = -1L;

    public ContainerBinding(@Nullable Object bindingComponent, @NonNull View root) {
        // 3 is that array's size: the root plus the two frames.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private ContainerBinding(Object bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.containerFrame = (FrameLayout) bindings[1];
        this.container = (FrameLayout) bindings[2];
        ((FrameLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // Sets the flag to 1, so hasPendingBindings answers true until executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }
}
