/*
 * Binds a page layout with one extra mapped view, a FrameLayout in slot 1, and passes the root
 * ConstraintLayout in slot 0 to the base. Its dirty-flag cycle matches the other bindings: -1 at
 * creation, 1 after invalidateAll and 0 after executeBindings, which updates no views.
 */
package app.databinding.page;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.xandroidmw.zxctsoptic.R;

import androidx.databinding.DataBindingComponent;

public class PageBinding extends DataBindingBase
{
    public final static SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ru2, 1);
    }

    public long mDirtyFlags = -1L;

    public PageBinding(DataBindingComponent bindingComponent, View root)
    {
        // The array size of 2 covers the root and the single id in sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    // Receives the views mapped from the layout so they can be handed to the base class
    private PageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings)
    {
        super(bindingComponent, root, 0, (FrameLayout)bindings[1], (ConstraintLayout)bindings[0]);
        // The tag is cleared on the base's rootLayout after super returns, so the base must
        // already hold that view.
        this.rootLayout.setTag(null);
        root.setTag(R.id.xs6, this);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value counts as pending, including the initial -1.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    @SuppressWarnings("unchecked")
    public boolean onFieldChange(int localFieldId, Object variable, int fieldId)
    {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0L;
        }
    }
}
