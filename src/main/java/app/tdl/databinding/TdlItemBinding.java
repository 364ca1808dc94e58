package app.tdl.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.xandroidmw.zxctsoptic.R;

import androidx.databinding.DataBindingComponent;

public class TdlItemBinding extends BaseBinding {

    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tdl, 1);
    }

    public final ConstraintLayout rootLayout;
    public long dirtyFlags = -1L;

    public TdlItemBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 2, null, sViewsWithIds));
    }

    private TdlItemBinding(DataBindingComponent bindingComponent, View view, Object[] bindComponents) {
        super(bindingComponent, view, 0, (Button) bindComponents[1]);
        this.rootLayout = (ConstraintLayout) bindComponents[0];
        this.rootLayout.setTag(null);
        view.setTag(R.id.ex2, this);
        this.invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldIndex, Object receiver, int bindingIndex) {
        return false;
    }
}
