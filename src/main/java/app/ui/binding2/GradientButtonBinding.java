/*
 * Binds a layout with a button and two text views and, on each rebind after invalidation, gives
 * the button a rounded rectangle background with a left-to-right gradient. Slots 0 and 1 carry no
 * id entry, so mapBindings fills them from the views' binding tags, which the constructor then
 * clears. executeBindings reads and resets the dirty flag under the lock, then builds the drawable
 * outside it and hands it to ViewBackgroundHelper.
 */
package app.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.github.forjrking.drawable.Shape;
import com.mc.cpyr.lib_common.databinding.DrawableLoader;
import com.qq.e.R;
import app.crypto.base64.Base64Decryptor;
import app.view.util.ViewBackgroundHelper;

public class GradientButtonBinding extends ButtonTextBaseBinding {





    public final ConstraintLayout rootLayout;

    public long dirtyFlags = -1;


    public final static SparseIntArray viewIdIndexes = new SparseIntArray();


    static {
        // Only slots 2 and 3 are found by id, and the title id comes from the imported com.qq.e.R,
        // unlike the other ids.
        viewIdIndexes.put(R.id.title, 2);
        viewIdIndexes.put(com.xandroidmw.zxctsoptic.R.id.owk, 3);
    }

    public GradientButtonBinding(
            androidx.databinding.DataBindingComponent bindingComponent,
            View root
    ) {
        // 4 slots: root, button, title and subtitle.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null,
                viewIdIndexes));
    }

    private GradientButtonBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] oIds) {
        super(
                bindingComponent,
                root,
                0,
                (androidx.appcompat.widget.AppCompatButton) oIds[1],
                (androidx.appcompat.widget.AppCompatTextView) oIds[3],
                (androidx.appcompat.widget.AppCompatTextView) oIds[2]
        );

        // Clears the button's binding tag so mapBindings will not treat it as a bound view again.
        this.actionButton.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) oIds[0];

        this.rootLayout.setTag(null);



        root.setTag(com.xandroidmw.zxctsoptic.R.id.ex2, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Copies then zeroes the flag in one locked step, so an invalidateAll that arrives during
        // drawing is kept for the next pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L; // Reset dirty flags
        }

        // Bit 0 is set by invalidateAll and also by the initial -1, so the background is rebuilt
        // once per invalidation.
        if ((dirtyFlags & 0x1L) != 0) {

            androidx.appcompat.widget.AppCompatButton actionButton = this.actionButton;
            // The gradient runs LEFT_RIGHT through the three values produced by the decoder calls,
            // in the order given.
            final DrawableLoader.Builder drawable = DrawableLoader.create(Shape.RECTANGLE);
            drawable.setGradient(DrawableLoader.GradientAngle.LEFT_RIGHT,
                app.strings.lookup.codes.decoder.StringDecoder.decode(new byte[]{}, 145),
                app.strings.lookup.codes.decoder.StringDecoder.decode(new byte[]{}, 182),
                Base64Decryptor.decodeBase64(new byte[]{}, 158)
            );
            // Corner radius is applied to all four corners of the rectangle as 17.0f in
            // DrawableLoader's units.
            drawable.setCornerRadius(17.0f);
            // Builds nothing itself; ViewBackgroundHelper turns the builder into the button's
            // background.
            ViewBackgroundHelper.bind(actionButton, drawable);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L; // Mark as dirty
        }
        requestRebind(); // Notify framework of changes
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L; // Check if there are pending changes
        }
    }

    @Override
    public boolean onFieldChange(int i, Object o, int i1) {
        return false;
    }

}
