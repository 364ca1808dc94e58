/*
 * Looks up a page's title bar, list and empty text by id and keeps one dirty flag; with no
 * variables, a rebind only clears that flag. invalidateAll, called last in the constructor, sets
 * the flag to 1 and asks the framework to rebind, and hasPendingBindings stays true until
 * executeBindings resets it to 0.
 */
package app.ui.binding.info;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import com.xandroidmw.zxctsoptic.R;

/** Binding of layout dag (the rpg withdraw history page, WithdrawHisFragment: title, list, empty view). */
public class WithdrawHisBinding extends ViewDataBinding {
    @NonNull public final app.rpg.main.common.core.view.TitleBar titleBar;
    @NonNull public final androidx.recyclerview.widget.RecyclerView recyclerView;
    @NonNull public final android.widget.TextView emptyView;

    private long dirtyFlags = -1L;

    public WithdrawHisBinding(@Nullable Object bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        this.titleBar = root.findViewById(R.id.withdrawHisTitleBar);
        this.recyclerView = root.findViewById(R.id.withdrawHisList);
        this.emptyView = root.findViewById(R.id.withdrawHisEmpty);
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

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning false means no observed field change ever triggers a rebind; the zero
        // localFieldCount given to super leaves nothing to observe.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }
}
