/*
 * Binds a constraint-layout row with one image and two text views, passing the mapped views to
 * TextPairBinding. One tree walk fills a four-slot array, the root view keeps a reference to this
 * binding, and invalidateAll marks it dirty; executeBindings has no data to apply and only resets
 * the flag.
 */
package app.ui.binding.walk;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.xandroidmw.zxctsoptic.R;

import androidx.databinding.DataBindingComponent;

/**
 * 功能：绑定带图标与两段文本的布局。
 */
public class ToolbarTitleBinding extends TextPairBinding {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.mut, 1);
        sViewsWithIds.put(R.id.fbi, 2);
        sViewsWithIds.put(R.id.l18, 3);
    }

    public final ConstraintLayout main;

    // 待执行绑定的脏标记
    public long mDirtyFlags = -1L;

    public ToolbarTitleBinding(DataBindingComponent bindingComponent, View root) {
        // 只解析一次带标记的视图，再交给下面的构造器
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    /**
     * The superclass receives slot 2 first, then the image in slot 1, then slot 3; the casts
     * require those ids to be a text view, an image view and a text view.
     */
    private ToolbarTitleBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (AppCompatTextView) bindings[2],
                (AppCompatImageView) bindings[1],
                (AppCompatTextView) bindings[3]);
        this.main = (ConstraintLayout) bindings[0];
        this.main.setTag(null);
        root.setTag(R.id.ex2, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    /**
     * Setting 1 and calling requestRebind schedules a later executeBindings; until it runs,
     * hasPendingBindings reports true.
     */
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
