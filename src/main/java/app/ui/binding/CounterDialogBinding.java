package app.ui.binding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import app.dialog.widget.PulseButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.xandroidmw.zxctsoptic.R;

/**
 * Binding of layout counter_dialog (the daily login gold, app.ui.dialog.CounterDialogFragment): the gold,
 * the pulsing action button, the close button and the ad container.
 */
public class CounterDialogBinding extends ViewDataBinding {

    @Nullable
    private static final SparseIntArray viewsWithIds;

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.counterDialogGold, 1);
        viewsWithIds.put(R.id.counterDialogAction, 2);
        viewsWithIds.put(R.id.counterDialogClose, 3);
        viewsWithIds.put(R.id.counterDialogAdContainer, 4);
    }

    @NonNull
    public final TextView goldText;

    @NonNull
    public final PulseButton actionButton;

    @NonNull
    public final View closeButton;

    @NonNull
    public final ViewGroup adContainer;

    private long dirtyFlags = -1L;

    public CounterDialogBinding(@Nullable Object bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, viewsWithIds));
    }

    private CounterDialogBinding(Object bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.goldText = (TextView) bindings[1];
        this.actionButton = (PulseButton) bindings[2];
        this.closeButton = (View) bindings[3];
        this.adContainer = (ViewGroup) bindings[4];
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @NonNull
    public static CounterDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        View view = inflater.inflate(R.layout.counter_dialog, root, false);
        if (attachToRoot && root != null) {
            root.addView(view);
        }
        return new CounterDialogBinding(null, view);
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
