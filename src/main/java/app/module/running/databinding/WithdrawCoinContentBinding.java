/*
 * Holds the eight views of the withdraw_coin_content layout and binds no data into them. The
 * constructor fills a nine-slot array from the id map, casts slots 1 to 8 into fields, tags the
 * root and marks the binding dirty; executeBindings only clears that mark. The binding can come
 * from inflating the layout, from bind on a view already inflated, or from WithdrawCoinBinding
 * over its included child.
 */
package app.module.running.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.mc.cpyr.running.common.widgets.withdraw.CommonWithdrawView;
import com.xandroidmw.zxctsoptic.R;

/**
 * Binding of layout withdraw_coin_content (the coin withdraw page's content: balance, the option grid, the video withdraw panel, the buttons and the ad container; com.mc.cpyr.running.withdraw.view.fragment.WithDrawCoinFragment).
 */
public class WithdrawCoinContentBinding extends ViewDataBinding {

    /**
     * Eight ids plus slot 0 for the root make the nine slots passed to mapBindings.
     */
    @Nullable
    private static final SparseIntArray viewsWithIds;

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.withdrawCoinBalance, 1);
        viewsWithIds.put(R.id.withdrawCoinUnit, 2);
        viewsWithIds.put(R.id.withdrawCoinOptions, 3);
        viewsWithIds.put(R.id.withdrawCoinWithdraw, 4);
        viewsWithIds.put(R.id.withdrawCoinHistory, 5);
        viewsWithIds.put(R.id.withdrawCoinBack, 6);
        viewsWithIds.put(R.id.withdrawCoinVideos, 7);
        viewsWithIds.put(R.id.withdrawCoinAd, 8);
    }

    @NonNull
    public final TextView balanceText;

    @NonNull
    public final TextView unitText;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView ruleButton;

    @NonNull
    public final TextView withdrawButton;

    @NonNull
    public final ImageView backButton;

    @NonNull
    public final CommonWithdrawView withdrawView;

    @NonNull
    public final FrameLayout adContainer;

    /**
     * -1 marks everything dirty until the first executeBindings.
     */
    private long dirtyFlags = -1L;

    public WithdrawCoinContentBinding(@Nullable Object bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, viewsWithIds));
    }

    private WithdrawCoinContentBinding(Object bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.balanceText = (TextView) bindings[1];
        this.unitText = (TextView) bindings[2];
        // withdrawCoinOptions, in slot 3, is the RecyclerView held as recyclerView.
        this.recyclerView = (RecyclerView) bindings[3];
        // Field names follow slots, not ids: slot 4 (withdrawCoinWithdraw) becomes ruleButton and
        // slot 5 (withdrawCoinHistory) becomes withdrawButton.
        this.ruleButton = (TextView) bindings[4];
        this.withdrawButton = (TextView) bindings[5];
        this.backButton = (ImageView) bindings[6];
        // withdrawCoinVideos is cast to CommonWithdrawView; a layout with another view type there
        // fails here with a ClassCastException.
        this.withdrawView = (CommonWithdrawView) bindings[7];
        this.adContainer = (FrameLayout) bindings[8];
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @NonNull
    public static WithdrawCoinContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        View view = inflater.inflate(R.layout.withdraw_coin_content, root, false);
        if (attachToRoot && root != null) {
            root.addView(view);
        }
        return new WithdrawCoinContentBinding(null, view);
    }

    /**
     * Wraps an existing view instead of inflating one; its tree is searched for the eight ids.
     */
    @NonNull
    public static WithdrawCoinContentBinding bind(@NonNull View view) {
        return new WithdrawCoinContentBinding(null, view);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // invalidateAll sets a single bit, and executeBindings clears all of them.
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
            dirtyFlags = 0L;
        }
    }
}
