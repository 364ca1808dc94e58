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
 * Binding of layout cmj (the red-envelope lottery tip, app.reward.dialog.RedEnvelopeLotteryDialog): tvRedLotteryTitle, closeButton.
 */
public class RedEnvelopeLotteryBinding extends ViewDataBinding {

    @Nullable
    private static final SparseIntArray viewsWithIds;

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.redLotteryTitle, 1);
        viewsWithIds.put(R.id.redLotteryClose, 2);
    }

    @NonNull
    public final TextView tvRedLotteryTitle;

    @NonNull
    public final TextView closeButton;

    private long dirtyFlags = -1L;

    public RedEnvelopeLotteryBinding(@Nullable Object bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, viewsWithIds));
    }

    private RedEnvelopeLotteryBinding(Object bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.tvRedLotteryTitle = (TextView) bindings[1];
        this.closeButton = (TextView) bindings[2];
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @NonNull
    public static RedEnvelopeLotteryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        View view = inflater.inflate(R.layout.cmj, root, false);
        if (attachToRoot && root != null) {
            root.addView(view);
        }
        return new RedEnvelopeLotteryBinding(null, view);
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
