package app.databinding.detail;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.mc.cpyr.running.common.widgets.CommonToolbar;
import com.xandroidmw.zxctsoptic.R;

import support.binding.BindingComponent;
import androidx.lifecycle.LifecycleOwner;

public class DetailContentBinding extends DetailContentBindingBase {

    @Nullable
    public static final ViewDataBinding.oooo0O0 includedLayouts;
    @Nullable
    public static final SparseIntArray viewIdMap;

    static {
        includedLayouts = new ViewDataBinding.oooo0O0 (
                4);
        includedLayouts.o0oo0000 (
                1,
                new String[]{},
                new int[]{},
                new int[]{R.layout.efh});
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.qpt, 3);
    }
    @NonNull
    public final NestedScrollView scrollView;
    // runtime
    public long dirtyFlags = -1L;

    public DetailContentBinding(@Nullable BindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.ooooO0oO(bindingComponent, root, 4, includedLayouts, viewIdMap));
    }

    private DetailContentBinding(BindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1, (DetailBindingBase) bindings[2], (ConstraintLayout) bindings[0], (CommonToolbar) bindings[3]
        );
        this.scrollView = (NestedScrollView) bindings[1];
        this.scrollView.setTag(null);
        // the included binding reports its changes to this one
        if (this.detailBinding != null) {
            this.detailBinding.ooOoo0OO = this;
        }
        this.contentLayout.setTag(null);
        root.setTag(R.id.ex2, this);
        OooOoo();
    }

    @Override
    public void O0o0ooo() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
        detailBinding.ooOoo0OO();
    }

    @Override
    public void OooOoo() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        detailBinding.OooOoo();
        o0o000o0 ();
    }

    @Override
    public boolean oo0oOO0O() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (detailBinding.oo0oOO0O()) {
            return true;
        }
        return false;
    }

    @Override
    public void o0oOoOOo(LifecycleOwner lifecycleOwner) {
        super.o0oOoOOo(lifecycleOwner);
        detailBinding.o0oOoOOo(lifecycleOwner);
    }

    @Override
    public boolean oO0Ooo(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeDetailBinding((DetailBindingBase) object, fieldId);
        }
        return false;
    }

    private boolean onChangeDetailBinding(DetailBindingBase DetailBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
}
