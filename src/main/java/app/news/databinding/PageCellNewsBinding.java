/*
 * Holds the loading bar of the page_cell_news layout and binds no data. The constructor fills a
 * three-slot array and hands slot 2, the progressBar view, to the LifecycleOwnerHost constructor.
 * It keeps that same view as go, then tags the root and marks the binding dirty.
 */
package app.news.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.xandroidmw.zxctsoptic.R;

import app.core.ui.feature.binding.LifecycleOwnerHost;

/**
 * Binding of layout page_cell_news (the DP news page): the frame the DP widget goes into and its loading bar,
 * which NewsFragment shows as {@code go} and TabContentObserver hides as {@code progressBar}.
 */
public class PageCellNewsBinding extends LifecycleOwnerHost {

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slot 1 (o4o) is filled by mapBindings, but no field keeps it.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.o4o, 1);
        sViewsWithIds.put(R.id.progressBar, 2);
    }

    @NonNull
    public final ProgressBar go;

    /**
     * -1 keeps hasPendingBindings true until executeBindings first runs.
     */
    private long dirtyFlags = -1L;

    public PageCellNewsBinding(@Nullable Object bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private PageCellNewsBinding(Object bindingComponent, View root, Object[] bindings) {
        // The root in slot 0 is cast to FrameLayout in the next steps, so the layout needs a
        // FrameLayout root.
        super(bindingComponent, root, 0, (ProgressBar) bindings[2]);
        this.go = (ProgressBar) bindings[2];
        ((FrameLayout) bindings[0]).setTag(null);
        setRootTag(root);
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
        // Every variable id gets false; this binding has no variables.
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
