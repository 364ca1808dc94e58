/*
 * Concrete binding for a screen whose scroll view includes a nested layout bound by a
 * RunMineContentBinding, and whose inner constraint layout gets a top-to-bottom gradient.
 * mapBindings fills 9 slots, using sIncludes for the included layout and sViewsWithIds for the
 * other ids. The constructor hands the slots to HomeContentBinding, links the nested binding back
 * to this one, and invalidates both. executeBindings, invalidateAll, hasPendingBindings and
 * setLifecycleOwner each forward to includedContent, so the two bindings refresh together.
 */
package app.ui.run.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.github.forjrking.drawable.Shape;
import com.mc.cpyr.lib_common.databinding.DrawableLoader;
import com.tz.gg.pipe.view.AutoInsetView;
import com.xandroidmw.zxctsoptic.R;

import app.view.util.ShapeBindingAdapters;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

public class RunMineBinding extends HomeContentBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        // Nine slots in total: the include sits inside the view at slot 2, and its nested binding
        // fills slot 3.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(2, 
            new String[] {"run_mine_layout_home"},
            new int[] {3},
            new int[] {com.xandroidmw.zxctsoptic.R.layout.w9p});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.xandroidmw.zxctsoptic.R.id.ym6, 4);
        sViewsWithIds.put(com.xandroidmw.zxctsoptic.R.id.fdz, 5);
        sViewsWithIds.put(com.xandroidmw.zxctsoptic.R.id.v9w, 6);
        sViewsWithIds.put(com.xandroidmw.zxctsoptic.R.id.wxs, 7);
        sViewsWithIds.put(com.xandroidmw.zxctsoptic.R.id.j1r, 8);
    }
    /**
     * -1 marks every bit dirty until invalidateAll narrows the value to 0x2.
     */
    public long mDirtyFlags = -1L;
    public final NestedScrollView scrollView;
    public final ConstraintLayout rootLayout3;

    public RunMineBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private RunMineBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 becomes the base rootLayout, which receives the gradient, while the outer root in
        // slot 0 is kept separately as rootLayout3. The count 1 declares one observed local field,
        // the included binding, which onFieldChange handles as id 0.
        super(bindingComponent, root, 1, (AutoInsetView) bindings[4], (AppCompatTextView) bindings[7],
                (app.ui.run.binding.RunMineContentBinding) bindings[3], (AppCompatTextView) bindings[8],
                (AppCompatTextView) bindings[5], (AppCompatTextView) bindings[6], (ConstraintLayout) bindings[1]);
        rootLayout3 = (ConstraintLayout) bindings[0];
        rootLayout3.setTag(null);
        scrollView = (NestedScrollView) bindings[2];
        scrollView.setTag(null);
        // Setting mContainingBinding ties the nested binding to this one, so the nested binding's
        // rebind requests go through this binding.
        if (includedContent != null) {
            includedContent.mContainingBinding = this;
        }
        rootLayout.setTag(null);
        root.setTag(R.id.ex2, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only bit 0x2 repaints the gradient; bit 0x1, set when the nested binding reports a
        // change, causes no work here beyond the nested execute below.
        if ((dirtyFlags & 0x2L) != 0) {
            DrawableLoader.Builder builder = DrawableLoader.newBuilder(Shape.RECTANGLE);
            builder.gradient(DrawableLoader.GradientAngle.TOP_BOTTOM, "#FF7F4F", "#F0471A", "null");
            ShapeBindingAdapters.bind(this.rootLayout, builder);
        }
        // The nested binding is executed on every pass, after this binding's own work.
        includedContent.executePendingBindings();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only 0x2, replacing the initial -1, so the next pass repaints the gradient.
                mDirtyFlags = 0x2L;
        }
        // Invalidating the nested binding as well makes a full refresh cover both layouts.
        includedContent.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending change in the nested binding also counts, so a pass on this binding is not
        // skipped while the include is dirty.
        if (includedContent.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included layout observes the same lifecycle owner as this binding.
        includedContent.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the included binding; any other id is ignored and reported as
        // unchanged.
        switch (localFieldId) {
            case 0 :
                return onChangeIncludedContent((app.ui.run.binding.RunMineContentBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncludedContent(app.ui.run.binding.RunMineContentBinding IncludedContent, int fieldId) {
        // field id 0 stands for every property of the included binding
        if (fieldId == 0) {
            // Setting bit 0x1 and returning true lets the change schedule a rebind, while other
            // field ids fall through to false.
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /* flag mapping
        flag 0 (0x1L): includedContent
        flag 1 (0x2L): null
    flag mapping end*/
}
