package app.ui.run.binding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.xandroidmw.zxctsoptic.R;

/**
 * Binding of layout gnm (the video tip before a withdrawal, app.reward.dialog.WithdrawTipsDialog): closeButton, watchAdButton, cancelButton, flCashoutTipAdLayout.
 */
public class WithdrawTipsBinding extends ViewDataBinding {

    @Nullable
    private static final SparseIntArray viewsWithIds;

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.tipsClose, 1);
        viewsWithIds.put(R.id.tipsWatch, 2);
        viewsWithIds.put(R.id.tipsCancel, 3);
        viewsWithIds.put(R.id.tipsAdLayout, 4);
    }

    @NonNull
    public final TextView closeButton;

    @NonNull
    public final TextView watchAdButton;

    @NonNull
    public final TextView cancelButton;

    @NonNull
    public final FrameLayout flCashoutTipAdLayout;

    private long dirtyFlags = -1L;

    public WithdrawTipsBinding(@Nullable Object bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, viewsWithIds));
    }

    private WithdrawTipsBinding(Object bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.closeButton = (TextView) bindings[1];
        this.watchAdButton = (TextView) bindings[2];
        this.cancelButton = (TextView) bindings[3];
        this.flCashoutTipAdLayout = (FrameLayout) bindings[4];
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @NonNull
    public static WithdrawTipsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        View view = inflater.inflate(R.layout.gnm, root, false);
        if (attachToRoot && root != null) {
            root.addView(view);
        }
        return new WithdrawTipsBinding(null, view);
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
