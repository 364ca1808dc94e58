/*
 * Concrete binding for a screen that includes a nested layout, bound by VestMainRunLayoutBinding,
 * inside its scroll view. mapBindings fills 11 slots using sIncludes and sViewsWithIds. The
 * constructor passes the views and the nested binding to VestMainRunBaseBinding, links the nested
 * binding back to this one, and invalidates both. It evaluates no expressions of its own:
 * executeBindings clears its flags and runs the nested binding, while invalidateAll,
 * hasPendingBindings and setLifecycleOwner forward to homeBinding.
 */
package app.ui.vest.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.tz.gg.pipe.view.AutoInsetView;
import com.xandroidmw.zxctsoptic.R;

import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

public class VestMainRunBinding extends app.ui.vest.binding.VestMainRunBaseBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        // Eleven slots in total: the include lives inside the view at slot 1, cast below to
        // NestedScrollView, and its nested binding fills slot 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(1, 
            new String[] {"vest_main_run_layout_home"},
            new int[] {2},
            new int[] {com.xandroidmw.zxctsoptic.R.layout.z8o});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.xandroidmw.zxctsoptic.R.id.ym6, 3);
        sViewsWithIds.put(com.xandroidmw.zxctsoptic.R.id.dir, 4);
        sViewsWithIds.put(com.xandroidmw.zxctsoptic.R.id.s3b, 5);
        sViewsWithIds.put(com.xandroidmw.zxctsoptic.R.id.bl5, 6);
        sViewsWithIds.put(com.xandroidmw.zxctsoptic.R.id.u_o, 7);
        sViewsWithIds.put(com.xandroidmw.zxctsoptic.R.id.vc8, 8);
        sViewsWithIds.put(com.xandroidmw.zxctsoptic.R.id.mn7, 9);
        sViewsWithIds.put(com.xandroidmw.zxctsoptic.R.id.okp, 10);
    }
    /**
     * -1 marks every bit pending until invalidateAll narrows the value to 0x2.
     */
    public long mDirtyFlags = -1L;

    public VestMainRunBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private VestMainRunBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count 1 declares one observed local field, the included binding, which onFieldChange
        // handles as id 0. Slot 0, the root, is cast to RelativeLayout.
        super(bindingComponent, root, 1, (AppCompatImageView) bindings[9], (LottieAnimationView) bindings[10],
                (AutoInsetView) bindings[3], (RelativeLayout) bindings[0], (ConstraintLayout) bindings[8],
                (app.ui.vest.binding.VestMainRunLayoutBinding) bindings[2], (AppCompatTextView) bindings[6],
                (TextView) bindings[5], (NestedScrollView) bindings[1], (ConstraintLayout) bindings[4],
                (LottieAnimationView) bindings[7]);
        rootLayout.setTag(null);
        // Linking the nested binding to this one routes the nested binding's rebind requests
        // through this binding.
        if (homeBinding != null) {
            homeBinding.mContainingBinding = this;
        }
        scrollView.setTag(null);
        root.setTag(R.id.ex2, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        // The flags are cleared without being read, because no view here depends on them; a set
        // flag only makes the pass run.
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // The nested binding is executed on every pass, whatever bits were set.
        homeBinding.executePendingBindings();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // Invalidating the nested binding too makes a full refresh cover the included layout.
        homeBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending change in the nested binding keeps this binding pending, so its pass is not
        // skipped.
        if (homeBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included layout observes the same lifecycle owner as this binding.
        homeBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the included binding, is handled; any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeHomeBinding((app.ui.vest.binding.VestMainRunLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeHomeBinding(app.ui.vest.binding.VestMainRunLayoutBinding HomeBinding, int fieldId) {
        // field id 0 stands for every property of the included binding
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x1 only marks this binding dirty; executeBindings does no extra work
                    // for it beyond running the nested binding.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /* flag mapping
        flag 0 (0x1L): homeBinding
        flag 1 (0x2L): null
    flag mapping end*/
}
