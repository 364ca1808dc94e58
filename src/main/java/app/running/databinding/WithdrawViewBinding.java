/*
 * Built either by inflate, which inflates withdraw_view, or by bind on an existing view. Both go
 * through mapBindings, which fills four slots from the ids in viewsWithIds. The private
 * constructor casts slots 1 to 3 to the fields, and slot 0, the root, only has its tag cleared.
 * dirtyFlags is the only state: invalidateAll raises it and requests a rebind, executeBindings
 * clears it, and hasPendingBindings reports it.
 */
package app.running.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.xandroidmw.zxctsoptic.R;

/**
 * Binding of layout withdraw_view (the video withdraw panel: one toggle per video of the day and the withdraw button; com.mc.cpyr.running.common.widgets.withdraw.CommonWithdrawView).
 */
public class WithdrawViewBinding extends ViewDataBinding {

    @Nullable
    private static final SparseIntArray viewsWithIds;

    static {
        viewsWithIds = new SparseIntArray();
        // Slot numbers must agree with the indices read in the private constructor; slot 0 is
        // taken by the root.
        viewsWithIds.put(R.id.withdrawViewContainer, 1);
        viewsWithIds.put(R.id.withdrawViewList, 2);
        viewsWithIds.put(R.id.withdrawViewButton, 3);
    }

    @NonNull
    public final FrameLayout container;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView withdrawButton;

    /**
     * Starts at -1 so a rebind counts as pending until the first executeBindings.
     */
    private long dirtyFlags = -1L;

    public WithdrawViewBinding(@Nullable Object bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, viewsWithIds));
    }

    private WithdrawViewBinding(Object bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.container = (FrameLayout) bindings[1];
        this.recyclerView = (RecyclerView) bindings[2];
        this.withdrawButton = (TextView) bindings[3];
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @NonNull
    public static WithdrawViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Inflates with attachToRoot false, so root only supplies layout params. Attaching is done
        // by hand below when asked, and with a null root the view stays detached.
        View view = inflater.inflate(R.layout.withdraw_view, root, false);
        if (attachToRoot && root != null) {
            root.addView(view);
        }
        return new WithdrawViewBinding(null, view);
    }

    @NonNull
    public static WithdrawViewBinding bind(@NonNull View view) {
        return new WithdrawViewBinding(null, view);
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
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }
}
