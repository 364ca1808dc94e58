/*
 * Looks up the wallet page's views by id once, in the constructor, and exposes them as fields. No
 * variables are bound, so dirtyFlags only records whether a rebind is pending. invalidateAll sets
 * it and schedules a rebind, executeBindings clears it, and hasPendingBindings reports it.
 */
package app.rpg.main.wallet.feature.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import com.xandroidmw.zxctsoptic.R;

/** Binding of layout di7 (the rpg wallet page, WalletFragment: balance, cash, withdraw options, confirm). */
public class WalletBinding extends ViewDataBinding {
    @NonNull public final app.rpg.main.common.core.view.TitleBar titleBar;
    @NonNull public final app.rpg.main.common.core.view.StateLayout stateLayout;
    @NonNull public final android.widget.TextView balanceView;
    @NonNull public final android.widget.TextView totalView;
    @NonNull public final android.widget.TextView detailButton;
    @NonNull public final androidx.recyclerview.widget.RecyclerView recyclerView;
    @NonNull public final android.widget.TextView confirmButton;

    /**
     * Starts at -1, with all bits set, so a rebind counts as pending from the start; any nonzero
     * value means one is due.
     */
    private long dirtyFlags = -1L;

    public WalletBinding(@Nullable Object bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        this.titleBar = root.findViewById(R.id.walletTitleBar);
        this.stateLayout = root.findViewById(R.id.walletStateLayout);
        this.balanceView = root.findViewById(R.id.walletBalance);
        this.totalView = root.findViewById(R.id.walletTotal);
        this.detailButton = root.findViewById(R.id.walletDetail);
        this.recyclerView = root.findViewById(R.id.walletOptions);
        this.confirmButton = root.findViewById(R.id.walletConfirm);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Every read and write of dirtyFlags goes through this binding's monitor, so a set here
        // and the clear in executeBindings cannot interleave.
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
        // The super call registers zero observable fields, so no field change ever asks for a
        // rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }
}
