/*
 * Binds a text panel and draws a rounded rectangle background on its inner layout when the binding
 * first executes. The constructor maps three slots and passes the text view and inner layout to
 * TextPanelBinding. invalidateAll sets bit 0x1, and executeBindings reads and clears the flags
 * before building the drawable only when that bit was set.
 */
package ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.github.forjrking.drawable.Shape;
import com.mc.cpyr.lib_common.databinding.DrawableLoader;
import com.xandroidmw.zxctsoptic.R;

import app.view.util.ViewBackgroundHelper;
import androidx.databinding.DataBindingComponent;

public class RoundedRectBinding extends TextPanelBinding {

    /**
     * Only the text view is found by id, in slot 2. Slot 1, the inner layout, is found by its
     * binding tag.
     */
    public static final SparseIntArray VIEWS_WITH_IDS;

    static {
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(R.id.uz0, 2);
    }

    /**
     * Outer root of the layout, in slot 0. It is separate from the inner layout that
     * TextPanelBinding stores as root.
     */
    public final ConstraintLayout root2;

    public long dirtyFlags;

    public RoundedRectBinding(DataBindingComponent bindingComponent, View view) {
        // 3 slots: the outer root, the inner layout and the text view.
        this(bindingComponent, view,
                ViewDataBinding.mapBindings(
                        bindingComponent, view, 3, null, VIEWS_WITH_IDS));
    }

    private RoundedRectBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0, (AppCompatTextView) bindings[2], (ConstraintLayout) bindings[1]);
        dirtyFlags = -1L;

        root2 = (ConstraintLayout) bindings[0];
        // Both roots carried binding tags from inflation, so both are cleared.
        root2.setTag(null);
        root.setTag(null);
        view.setTag(R.id.ex2, this);
        // Sets bit 0x1 so the first execute draws the background.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Copies and clears the flags under the lock, so an invalidation during the draw sets a
        // fresh flag for the next pass instead of being wiped.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // After the constructor the flags are 0x1, so the drawable is built once. A second execute
        // with no invalidation reads 0 and skips it.
        if ((dirtyFlags & 0x1L) != 0) {
            // The background goes on the inner layout from TextPanelBinding, not on root2.
            ConstraintLayout root1 = super.root;
            DrawableLoader.Builder drawableBuilder = DrawableLoader.builder(Shape.RECTANGLE);
            drawableBuilder.cornerRadius(10f);
            drawableBuilder.solidColor("#131415");
            ViewBackgroundHelper.bind(root1, drawableBuilder);
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        // No observable is registered, so changes never mark this binding dirty.
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }
}
