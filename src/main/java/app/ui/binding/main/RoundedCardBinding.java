/*
 * Binds a list screen whose inner card gets a rounded background from code. Construction maps
 * seven slots, passes five views to ToolbarRecyclerBinding, keeps the root and card layouts, and
 * calls invalidateAll. The next executeBindings builds a rectangle drawable with corner radius 20
 * and a fill color and sets it on the card; later passes repaint only after another invalidateAll,
 * since onFieldChange returns false.
 */
package app.ui.binding.main;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.github.forjrking.drawable.Shape;
import com.mc.cpyr.lib_common.databinding.DrawableLoader;
import com.mc.cpyr.running.common.widgets.TextToolbar;
import com.tz.gg.pipe.view.AutoInsetView;
import com.xandroidmw.zxctsoptic.R;

import app.crypto.base64.Base64Decryptor;
import app.view.util.ViewBackgroundHelper;
import androidx.databinding.DataBindingComponent;

/**
 * 功能：绑定带圆角背景的列表容器布局。
 */
public class RoundedCardBinding extends ToolbarRecyclerBinding {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.ym6, 2);
        sViewsWithIds.put(R.id.crx, 3);
        sViewsWithIds.put(com.qq.e.R.id.title, 4);
        sViewsWithIds.put(R.id.cm, 5);
        sViewsWithIds.put(R.id.bva, 6);
    }

    public final ConstraintLayout main;

    public final ConstraintLayout cardLayout;

    // 待执行绑定的脏标记
    public long mDirtyFlags = -1L;

    public RoundedCardBinding(DataBindingComponent bindingComponent, View root) {
        // 只解析一次带标记的视图，再交给下面的构造器
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    /**
     * Slots 0 and 1 have no entry in sViewsWithIds, so mapBindings fills them from the views'
     * binding tags; setTag(null) then clears those tags.
     */
    private RoundedCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (FrameLayout) bindings[6],
                (AutoInsetView) bindings[2],
                (RecyclerView) bindings[5],
                (AppCompatTextView) bindings[4],
                (TextToolbar) bindings[3]);
        this.main = (ConstraintLayout) bindings[0];
        this.main.setTag(null);
        this.cardLayout = (ConstraintLayout) bindings[1];
        this.cardLayout.setTag(null);
        root.setTag(R.id.ex2, this);
        invalidateAll();
    }

    /**
     * Reads and zeroes the flags under the lock and then works from the copy, so an invalidateAll
     * arriving during drawing is kept for the next pass. Example: after construction the flags are
     * 1, 1 & 0x1 is nonzero, the background is applied and the flags are 0; a second call without
     * invalidation finds 0 and does nothing.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        if ((dirtyFlags & 0x1L) != 0L) {
            // 给卡片容器设置圆角矩形背景
            ConstraintLayout target = this.cardLayout;
            DrawableLoader.Builder drawableLoader = DrawableLoader.builder(Shape.RECTANGLE);
            drawableLoader.cornerRadius(20f);
            // The fill color is whatever Base64Decryptor.decodeBase64 returns for these two
            // arguments.
            drawableLoader.solidColor(Base64Decryptor.decodeBase64(
                    new byte[]{},
                    21
            ));
            ViewBackgroundHelper.bind(target, drawableLoader);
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
