package app.binding.player;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.refresh.XSwipeRefreshLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.xandroidmw.zxctsoptic.R;

/**
 * Binding of layout p6s (the hot-news page, app.list.ui.ListFragment and its observers): the close button and
 * title, the pull-to-refresh layout with its list, and the empty row (tap to retry).
 */
public class PageViewHolder extends ViewDataBinding {

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.hotListClose, 1);
        sViewsWithIds.put(R.id.hotListTitle, 2);
        sViewsWithIds.put(R.id.hotListRefresh, 3);
        sViewsWithIds.put(R.id.hotListRecycler, 4);
        sViewsWithIds.put(R.id.hotListEmpty, 5);
    }

    /** The empty row of the page. */
    public static final class EmptyState {
        @NonNull
        public final View emptyView;

        EmptyState(View emptyView) {
            this.emptyView = emptyView;
        }
    }

    @NonNull
    public final View closeButton;

    @NonNull
    public final TextView titleView;

    @NonNull
    public final XSwipeRefreshLayout refreshLayout;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final EmptyState emptyState;

    private long dirtyFlags = -1L;

    public PageViewHolder(@Nullable Object bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private PageViewHolder(Object bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.closeButton = (View) bindings[1];
        this.titleView = (TextView) bindings[2];
        this.refreshLayout = (XSwipeRefreshLayout) bindings[3];
        this.recyclerView = (RecyclerView) bindings[4];
        this.emptyState = new EmptyState((View) bindings[5]);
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
