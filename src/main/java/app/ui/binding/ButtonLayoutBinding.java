/*
 * Binds a layout whose only dynamic work is painting a rounded background on an inner
 * ConstraintLayout. The constructor maps the inflated views into a six-slot array and hands the
 * button, image, inner layout and two text views to SimpleLayoutBinding. It then tags the root
 * with this binding and calls invalidateAll, which sets bit 0x1 and schedules a rebind.
 * executeBindings consumes that bit and builds the drawable. No observable fields exist, so the
 * background is redrawn only after invalidateAll.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.github.forjrking.drawable.Shape;
import com.mc.cpyr.lib_common.databinding.DrawableLoader;
import com.xandroidmw.zxctsoptic.R;

import app.crypto.base64.Base64Decryptor;
import app.view.util.ViewBackgroundHelper;
import androidx.databinding.DataBindingComponent;

public class ButtonLayoutBinding extends SimpleLayoutBinding {

    /**
     * Maps view ids to slots in the array filled by mapBindings; slots 0 and 1 (the root and the
     * inner layout) have no entry here.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.zkp, 2);
        sViewsWithIds.put(R.id.rfu, 3);
        sViewsWithIds.put(R.id.cl2, 4);
        sViewsWithIds.put(R.id.ukg, 5);
    }

    /**
     * Any nonzero value means a rebind is pending; the constructor replaces -1 with 0x1 through
     * invalidateAll.
     */
    public long mDirtyFlags = -1L;

    // views
    public final ConstraintLayout mboundView0;

    public ButtonLayoutBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private ButtonLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (AppCompatButton) bindings[4]
            , (AppCompatImageView) bindings[5]
            , (ConstraintLayout) bindings[1]
            , (AppCompatTextView) bindings[3]
            , (AppCompatTextView) bindings[2]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // this.root is the inner ConstraintLayout field from SimpleLayoutBinding, while the bare
        // root on the next line is the inflated root View parameter.
        this.root.setTag(null);
        // Storing the binding under R.id.ex2 on the root View lets it be looked up from that view
        // later.
        root.setTag(R.id.ex2, this);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Flags are read and cleared under the lock, so a change that arrives during binding sets
        // fresh bits for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {
            DrawableLoader.Builder rootBackground = DrawableLoader.create(Shape.RECTANGLE);
            rootBackground.cornerRadius(10.0F);
            // The fill color is decoded by Base64Decryptor with key 111 on every pass that carries
            // bit 0x1.
            rootBackground.solidColor(Base64Decryptor.decrypt(new byte[]{}, 111));
            ViewBackgroundHelper.bind(this.root, rootBackground);
        }
    }
}
