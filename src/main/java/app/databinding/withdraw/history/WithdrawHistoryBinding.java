/*
 * Binds the withdraw_history layout to its close icon and list, found by id when constructed.
 * inflate builds the binding from a freshly inflated view; bind builds it from one already
 * inflated. No variables exist, so rebinding only clears the dirty flag.
 */
package app.databinding.withdraw.history;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.xandroidmw.zxctsoptic.R;

/**
 * Binding of layout withdraw_history (the coin withdraw history page (com.mc.cpyr.running.withdraw.view.fragment.WithDrawCoinHistoryFragment): close button and the list of withdrawals).
 */
public class WithdrawHistoryBinding extends ViewDataBinding {

    @Nullable
    private static final SparseIntArray viewsWithIds;

    static {
        // The close icon is slot 1 and the list is slot 2; slot 0 is the root.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.withdrawHistoryClose, 1);
        viewsWithIds.put(R.id.withdrawHistoryList, 2);
    }

    @NonNull
    public final ImageView closeView;

    @NonNull
    public final RecyclerView recyclerView;

    private long dirtyFlags = -1L;

    public WithdrawHistoryBinding(@Nullable Object bindingComponent, @NonNull View root) {
        // Three slots: the root plus two ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, viewsWithIds));
    }

    private WithdrawHistoryBinding(Object bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.closeView = (ImageView) bindings[1];
        this.recyclerView = (RecyclerView) bindings[2];
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @NonNull
    public static WithdrawHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        View view = inflater.inflate(R.layout.withdraw_history, root, false);
        if (attachToRoot && root != null) {
            root.addView(view);
        }
        return new WithdrawHistoryBinding(null, view);
    }

    @NonNull
    public static WithdrawHistoryBinding bind(@NonNull View view) {
        // Wraps a view inflated elsewhere; its tree is searched with the ids above. Views the id
        // table does not find are left null in their slots.
        return new WithdrawHistoryBinding(null, view);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Set to 1 before requestRebind, so hasPendingBindings reports true until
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

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Nothing is bound to the views; clearing the flags is all a rebind does.
            dirtyFlags = 0L;
        }
    }
}
