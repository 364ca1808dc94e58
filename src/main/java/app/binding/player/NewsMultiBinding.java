/*
 * Binds layout pe6 to typed fields: mapBindings fills six slots, with the root in slot 0 and the
 * ids of sViewsWithIds in slots 1 to 5, and the constructor casts them. The retry button and the
 * empty view are not exposed directly. Each is wrapped in its own holder class, so callers reach
 * them as errorLayout.retryButton and emptyLayout.emptyView. With no layout variables, the binding
 * work is limited to a dirty flag that invalidateAll sets and executeBindings clears.
 */
package app.binding.player;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.xandroidmw.zxctsoptic.R;

/**
 * Binding of layout pe6 (the multi-tab news page): the channel tabs over their pager, the loading view,
 * the error row with its retry button and the empty row.
 */
public class NewsMultiBinding extends ViewDataBinding {

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Adding a view here means raising the slot count of 6 in the public constructor and
        // casting the new slot below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tabLayout, 1);
        sViewsWithIds.put(R.id.viewPager, 2);
        sViewsWithIds.put(R.id.loadingView, 3);
        sViewsWithIds.put(R.id.retryButton, 4);
        sViewsWithIds.put(R.id.emptyView, 5);
    }

    /** The error row of the page. */
    public static final class ErrorLayout {
        @NonNull
        public final View retryButton;

        /**
         * Package-private, so code outside this package cannot build one.
         */
        ErrorLayout(View retryButton) {
            this.retryButton = retryButton;
        }
    }

    /** The empty row of the page. */
    public static final class EmptyLayout {
        @NonNull
        public final View emptyView;

        EmptyLayout(View emptyView) {
            this.emptyView = emptyView;
        }
    }

    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final ViewPager viewPager;

    @NonNull
    public final View loadingView;

    @NonNull
    public final ErrorLayout errorLayout;

    @NonNull
    public final EmptyLayout emptyLayout;

    private long dirtyFlags = -1L;

    public NewsMultiBinding(@Nullable Object bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private NewsMultiBinding(Object bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.tabLayout = (TabLayout) bindings[1];
        this.viewPager = (ViewPager) bindings[2];
        this.loadingView = (View) bindings[3];
        // The holders take slots 4 and 5 as plain Views, so any view type in the layout fits
        // there.
        this.errorLayout = new ErrorLayout((View) bindings[4]);
        this.emptyLayout = new EmptyLayout((View) bindings[5]);
        ((LinearLayout) bindings[0]).setTag(null);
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
