package app.ui.run.binding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.xandroidmw.zxctsoptic.R;

/**
 * Binding of layout red_awards_issued (the red-packet award paid, app.reward.dialog.RedAwardsIssuedDialog): tvIssuedTitle, tvAwardsIssuedGoldTxt, closeBtn.
 */
public class RedAwardsIssuedBinding extends ViewDataBinding {

    @Nullable
    private static final SparseIntArray viewsWithIds;

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.issuedTitle, 1);
        viewsWithIds.put(R.id.issuedGold, 2);
        viewsWithIds.put(R.id.issuedClose, 3);
    }

    @NonNull
    public final TextView tvIssuedTitle;

    @NonNull
    public final TextView tvAwardsIssuedGoldTxt;

    @NonNull
    public final TextView closeBtn;

    private long dirtyFlags = -1L;

    public RedAwardsIssuedBinding(@Nullable Object bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, viewsWithIds));
    }

    private RedAwardsIssuedBinding(Object bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.tvIssuedTitle = (TextView) bindings[1];
        this.tvAwardsIssuedGoldTxt = (TextView) bindings[2];
        this.closeBtn = (TextView) bindings[3];
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @NonNull
    public static RedAwardsIssuedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        View view = inflater.inflate(R.layout.red_awards_issued, root, false);
        if (attachToRoot && root != null) {
            root.addView(view);
        }
        return new RedAwardsIssuedBinding(null, view);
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
