/*
 * Concrete binding that maps the inflated views of a button layout into ButtonLayoutBaseBinding
 * and, on a full binding pass, paints the action button with a rounded top-to-bottom gradient.
 * mapBindings fills an 8-slot array, where slot 0 is the root and slot 1 is cast to a button;
 * slots 2 to 7 come from sViewsWithIds. The constructor calls invalidateAll, and executeBindings
 * snapshots and clears dirtyFlags, applying the drawable only while bit 0x1 is set.
 */
package app.ui.run.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.github.forjrking.drawable.Shape;
import com.mc.cpyr.lib_common.databinding.DrawableLoader;
import com.xandroidmw.zxctsoptic.R;

import app.view.util.ShapeBindingAdapters;
import androidx.databinding.DataBindingComponent;

public class GradientButtonBinding extends ButtonLayoutBaseBinding {

    /**
     * Maps each view id to its slot index in the array filled by mapBindings; slots 0 and 1 are
     * not listed here.
     */
    public static final SparseIntArray sViewsWithIds;
    /**
     * -1 sets every bit, so a pass is reported as pending even before invalidateAll narrows the
     * value to 1.
     */
    public long dirtyFlags = -1L;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.xandroidmw.zxctsoptic.R.id.k2d, 2);
        sViewsWithIds.put(com.xandroidmw.zxctsoptic.R.id.rya, 3);
        sViewsWithIds.put(com.xandroidmw.zxctsoptic.R.id.r3x, 4);
        sViewsWithIds.put(com.xandroidmw.zxctsoptic.R.id.s7q, 5);
        sViewsWithIds.put(com.xandroidmw.zxctsoptic.R.id.q0, 6);
        sViewsWithIds.put(com.xandroidmw.zxctsoptic.R.id.gny, 7);
    }
    public final ConstraintLayout rootLayout;

    public GradientButtonBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }

    private GradientButtonBinding(DataBindingComponent bindingComponent, View root, Object[] os) {
        super(bindingComponent, root, 0, (AppCompatImageView) os[2], (AppCompatButton) os[1],
                (AppCompatImageView) os[7], (AppCompatTextView) os[5], (AppCompatTextView) os[4],
                (AppCompatTextView) os[6], (AppCompatTextView) os[3]);
        actionButton.setTag(null);
        rootLayout = (ConstraintLayout) os[0];
        rootLayout.setTag(null);
        // Stores this binding on the root view under a tag id, so the binding can later be looked
        // up from that view.
        root.setTag(R.id.ex2, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Reading and resetting the flags under one lock means a concurrent invalidateAll either
        // lands before the snapshot or leaves a fresh flag for the next pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Bit 0x1 comes from the initial -1 or from invalidateAll, so the gradient is rebuilt on
        // the first pass and after each full invalidation.
        if ((dirtyFlags & 0x1L) != 0) {
            DrawableLoader.Builder builder = DrawableLoader.newBuilder(Shape.RECTANGLE);
            builder.cornerRadius(24f);
            builder.gradient(DrawableLoader.GradientAngle.TOP_BOTTOM, "#FFF3B0", "#F4A80C", "null");
            ShapeBindingAdapters.bind(this.actionButton, builder);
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
        // Returns false for every change, so no observed field ever marks this binding dirty.
        return false;
    }
}
