/*
 * Binding for a layout with a container, three text views and a RecyclerView, passed to
 * TextListBaseBinding. Slots 0 and 1 come from binding tags and slots 2 to 4 from ids. On each
 * rebind after invalidateAll, executeBindings gives the label text a rounded left-to-right
 * gradient background via DrawableLoader and ViewBackgroundHelper, after taking and clearing the
 * dirty flag under the lock.
 */
package app.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.github.forjrking.drawable.Shape;
import com.mc.cpyr.lib_common.databinding.DrawableLoader;
import com.xandroidmw.zxctsoptic.R;
import app.crypto.base64.Base64Decryptor;
import app.view.util.ViewBackgroundHelper;

public class RecyclerListBinding extends TextListBaseBinding {




    public long dirtyFlags = -1;


    public final static SparseIntArray viewIdIndexes = new SparseIntArray();


    static {
        // Only slots 2 to 4 have ids; slot 4 is cast to the RecyclerView below.
        viewIdIndexes.put(R.id.lt3, 2);
        viewIdIndexes.put(R.id.ge5, 3);
        viewIdIndexes.put(R.id.wni, 4);
    }

    public RecyclerListBinding(
            androidx.databinding.DataBindingComponent bindingComponent,
            View root
    ) {
        // 5 slots: container, label, the two id-mapped text views and the list.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null,
                viewIdIndexes));
    }

    private RecyclerListBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] oIds) {
        // Base order is container, then slots 3, 1, 2 as text views, then the list; slot 1 lands
        // in labelText.
        super(
                bindingComponent,
                root,
                0,
                (androidx.constraintlayout.widget.ConstraintLayout) oIds[0],
                (androidx.appcompat.widget.AppCompatTextView) oIds[3],
                (androidx.appcompat.widget.AppCompatTextView) oIds[1],
                (androidx.appcompat.widget.AppCompatTextView) oIds[2],
                (androidx.recyclerview.widget.RecyclerView) oIds[4]
        );

        // Both tagged views have their binding tags cleared once mapping has read them.
        this.containerLayout.setTag(null);
        this.labelText.setTag(null);



        root.setTag(R.id.ex2, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Reading and zeroing together keeps an invalidation that lands mid-pass for the next
        // rebind.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L; // Reset dirty flags
        }

        // True after each invalidateAll, and on the first pass since -1 also has bit 0 set.
        if ((dirtyFlags & 0x1L) != 0) {

            androidx.appcompat.widget.AppCompatTextView labelText = this.labelText;
            final DrawableLoader.Builder drawable = DrawableLoader.create(Shape.RECTANGLE);
            // Three decoder results set the gradient, left to right, in argument order.
            drawable.setGradient(DrawableLoader.GradientAngle.LEFT_RIGHT,
                app.strings.lookup.codes.decoder.StringDecoder.decode(new byte[]{}, 251),
                Base64Decryptor.decodeBase64(new byte[]{}, 235),
                app.strings.lookup.codes.decoder.StringDecoder.decode(new byte[]{}, 144)
            );
            drawable.setCornerRadius(17.0f);
            // Applies the built drawable as the label's background, the only view this binding
            // draws.
            ViewBackgroundHelper.bind(labelText, drawable);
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
            // True from construction until a rebind runs, and again after each invalidateAll.
            return this.dirtyFlags != 0L; // Check if there are pending changes
        }
    }

    @Override
    public boolean onFieldChange(int i, Object o, int i1) {
        return false;
    }

}
