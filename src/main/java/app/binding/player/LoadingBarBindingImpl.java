/*
 * Fills the views of layout ogs into its LoadingBarBinding parent. mapBindings collects three
 * slots: the root, the FrameLayout with id o4o and the progressBar. The constructor hands them to
 * the parent in that order, with the root last. The only state is a dirty flag, raised by
 * invalidateAll and cleared by executeBindings.
 */
package app.binding.player;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.xandroidmw.zxctsoptic.R;

/** Binding of layout ogs (the news tab's host page): the frame the news page goes into and the progress bar while it waits. */
public class LoadingBarBindingImpl extends LoadingBarBinding {

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.o4o, 1);
        sViewsWithIds.put(R.id.progressBar, 2);
    }

    private long dirtyFlags = -1L;

    public LoadingBarBindingImpl(@Nullable Object bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private LoadingBarBindingImpl(Object bindingComponent, View root, Object[] bindings) {
        // The argument order is fixed by the parent's constructor: the frame, the progress bar,
        // then the ConstraintLayout root from slot 0.
        super(bindingComponent, root, 0, (FrameLayout) bindings[1], (ProgressBar) bindings[2], (ConstraintLayout) bindings[0]);
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Raising the flag before requestRebind lets hasPendingBindings report true until
            // executeBindings runs.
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
