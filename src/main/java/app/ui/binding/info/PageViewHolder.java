/*
 * Holds three text views of a list row, each found by its own findViewById, and tracks one dirty
 * flag; no variables are bound, so executeBindings only clears that flag. The constructor looks
 * the views up, tags the root with this binding and calls invalidateAll. invalidateAll marks the
 * binding dirty and schedules a rebind, and hasPendingBindings reports true until that rebind
 * runs.
 */
package app.ui.binding.info;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import com.xandroidmw.zxctsoptic.R;

/** Binding of layout jaw (a withdrawal of the rpg withdraw history, ListItemFactory: amount, description, date). */
public class PageViewHolder extends ViewDataBinding {
    @NonNull public final android.widget.TextView titleText;
    @NonNull public final android.widget.TextView subtitleText;
    @NonNull public final android.widget.TextView dateText;

    /**
     * -1 sets every bit, so the binding counts as pending from construction until executeBindings
     * first runs.
     */
    private long dirtyFlags = -1L;

    public PageViewHolder(@Nullable Object bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        this.titleText = root.findViewById(R.id.withdrawHisAmount);
        this.subtitleText = root.findViewById(R.id.withdrawHisDesc);
        this.dateText = root.findViewById(R.id.withdrawHisDate);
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
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }
}
