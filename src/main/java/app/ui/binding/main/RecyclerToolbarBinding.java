/*
 * Binds a constraint-layout root holding an AutoInsetView, a toolbar, a plain View and a
 * RecyclerView. The view tree is walked once into a five-slot array, the slots are cast and passed
 * to ToolbarBaseBinding, and the binding is marked dirty; nothing is bound from data, so a rebind
 * pass only resets the flag.
 */
package app.ui.binding.main;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.mc.cpyr.running.common.widgets.TextToolbar;
import com.tz.gg.pipe.view.AutoInsetView;
import com.xandroidmw.zxctsoptic.R;

import androidx.databinding.DataBindingComponent;

/**
 * 功能：绑定带列表与标题栏的布局。
 */
public class RecyclerToolbarBinding extends ToolbarBaseBinding {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.ym6, 1);
        sViewsWithIds.put(R.id.crx, 2);
        sViewsWithIds.put(R.id.n1p, 3);
        sViewsWithIds.put(R.id.fs8, 4);
    }

    public final ConstraintLayout main;

    // 待执行绑定的脏标记
    public long mDirtyFlags = -1L;

    public RecyclerToolbarBinding(DataBindingComponent bindingComponent, View root) {
        // 只解析一次带标记的视图，再交给下面的构造器
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    /**
     * Slot 3 goes in as the plain View, slot 4 as the list, slot 1 as the AutoInsetView and slot 2
     * as the toolbar; a cast throws ClassCastException if the layout puts another view type under
     * those ids.
     */
    private RecyclerToolbarBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (View) bindings[3],
                (RecyclerView) bindings[4],
                (AutoInsetView) bindings[1],
                (TextToolbar) bindings[2]);
        this.main = (ConstraintLayout) bindings[0];
        this.main.setTag(null);
        // Keyed on R.id.ex2, so code holding only the root view can read this binding back with
        // getTag.
        root.setTag(R.id.ex2, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
