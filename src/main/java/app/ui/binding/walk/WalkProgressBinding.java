/*
 * Binds a screen with a root FrameLayout, a toolbar and title, a list, count and label texts, an
 * arc progress view, a button and a content container. Construction maps twelve slots, hands
 * eleven views to WalkToolbarBinding and calls invalidateAll, which sets bit 0x2; the next
 * executeBindings gives the content container a rounded rectangle background. Flags change only
 * under the object lock, and onFieldChange never marks the binding dirty.
 */
package app.ui.binding.walk;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.github.forjrking.drawable.Shape;
import com.mc.cpyr.lib_common.databinding.DrawableLoader;
import com.mc.cpyr.running.common.widgets.TextToolbar;
import com.mc.cpyr.running.common.widgets.WalkArcProgressView;
import com.tz.gg.pipe.view.AutoInsetView;
import com.xandroidmw.zxctsoptic.R;

import app.crypto.base64.Base64Decryptor;
import app.view.util.ViewBackgroundHelper;
import androidx.databinding.DataBindingComponent;

/**
 * 功能：绑定带圆环进度视图的布局。
 */
public class WalkProgressBinding extends WalkToolbarBinding {

    /**
     * Ten ids fill slots 2 to 11; slots 0 and 1, the root and the content container, come from
     * binding tags instead.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.ym6, 2);
        sViewsWithIds.put(R.id.crx, 3);
        sViewsWithIds.put(com.qq.e.R.id.title, 4);
        sViewsWithIds.put(R.id.owk, 5);
        sViewsWithIds.put(R.id.ig, 6);
        sViewsWithIds.put(R.id.i65, 7);
        sViewsWithIds.put(R.id.lji, 8);
        sViewsWithIds.put(R.id.yl, 9);
        sViewsWithIds.put(R.id.zac, 10);
        sViewsWithIds.put(R.id.bva, 11);
    }

    public final ConstraintLayout main;

    // 待执行绑定的脏标记
    public long mDirtyFlags = -1L;

    public WalkProgressBinding(DataBindingComponent bindingComponent, View root) {
        // 只解析一次带标记的视图，再交给下面的构造器
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, null, sViewsWithIds));
    }

    private WalkProgressBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order follows WalkToolbarBinding's parameters, not slot order: slot 5 becomes
        // the text passed as backButton and slot 4 becomes titleText, so swapping these two
        // indices would swap the views.
        super(bindingComponent, root, 0,
                (FrameLayout) bindings[11],
                (AutoInsetView) bindings[2],
                (AppCompatTextView) bindings[5],
                (AppCompatTextView) bindings[4],
                (TextToolbar) bindings[3],
                (RecyclerView) bindings[10],
                (AppCompatTextView) bindings[7],
                (AppCompatTextView) bindings[8],
                (WalkArcProgressView) bindings[6],
                (AppCompatButton) bindings[9],
                (ConstraintLayout) bindings[1]);
        this.main = (ConstraintLayout) bindings[0];
        this.main.setTag(null);
        // contentLayout was set by the superclass constructor from slot 1, so it can be used here
        // once super returns.
        this.contentLayout.setTag(null);
        root.setTag(R.id.ex2, this);
        invalidateAll();
    }

    /**
     * The test uses bit 0x2 because invalidateAll sets 2; if the two values disagree the
     * background is never applied. Example: after construction the flags are 2, 2 & 0x2 is 2, so
     * the drawable is built and the flags drop to 0.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        if ((dirtyFlags & 0x2L) != 0L) {
            // 给内容区设置圆角矩形背景
            ConstraintLayout target = this.contentLayout;
            DrawableLoader.Builder drawableLoader = DrawableLoader.builder(Shape.RECTANGLE);
            drawableLoader.cornerRadius(20f);
            drawableLoader.solidColor(Base64Decryptor.decodeBase64(
                    new byte[]{},
                    47
            ));
            ViewBackgroundHelper.bind(target, drawableLoader);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2L;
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
