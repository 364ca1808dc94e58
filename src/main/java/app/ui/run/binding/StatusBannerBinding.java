/*
 * Concrete binding for a banner layout that passes four views to BannerBaseBinding and evaluates
 * no expressions. mapBindings fills 4 slots: slot 0 is the root, and slots 1 to 3 come from
 * sViewsWithIds. The dirty flag only records that a pass is pending, which executeBindings clears
 * without doing anything else.
 */
package app.ui.run.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.xandroidmw.zxctsoptic.R;

import androidx.databinding.DataBindingComponent;

public class StatusBannerBinding extends BannerBaseBinding {

    public static final SparseIntArray sViewsWithIds;
    public long dirtyFlags = -1L;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.xandroidmw.zxctsoptic.R.id.eol, 1);
        sViewsWithIds.put(com.xandroidmw.zxctsoptic.R.id.nhm, 2);
        sViewsWithIds.put(com.xandroidmw.zxctsoptic.R.id.yrd, 3);
    }

    public StatusBannerBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private StatusBannerBinding(DataBindingComponent bindingComponent, View root, Object[] os) {
        // Slot 3 is passed before slot 2, so the base receives the two image views first and the
        // text view last.
        super(bindingComponent, root, 0, (ConstraintLayout) os[0], (AppCompatImageView) os[1],
                (AppCompatImageView) os[3], (AppCompatTextView) os[2]);
        actionButton.setTag(null);
        root.setTag(R.id.ex2, this);
        invalidateAll();
    }

    /**
     * Clearing the flag makes hasPendingBindings report false after the first pass, until
     * invalidateAll sets it again.
     */
    @Override
    public void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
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
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
