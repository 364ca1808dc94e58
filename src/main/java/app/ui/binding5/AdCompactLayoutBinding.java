/*
 * Binds a compact ad layout. The public constructor maps the root's views once, using the
 * id-to-index table in sViewsWithIds, and passes the array to the private constructor. That
 * constructor hands five views to PageViewHolder by fixed index and keeps index 0 as the
 * ConstraintLayout root. The binding has no variables, so executeBindings only clears the dirty
 * flag and onFieldChange never reports a change.
 */
package app.ui.binding5;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.vellafen.admodule.ui.CompatRecycledImageView;
import com.xandroidmw.zxctsoptic.R;

import androidx.databinding.DataBindingComponent;

public class AdCompactLayoutBinding extends PageViewHolder {
    /**
     * Index 0 is absent from this table; the constructor reads it as the root layout.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.z4, 1);
        sViewsWithIds.put(R.id.st1, 2);
        sViewsWithIds.put(com.qq.e.R.id.title, 3);
        sViewsWithIds.put(R.id.aot, 4);
        sViewsWithIds.put(R.id.r2f, 5);
    }


    /**
     * A nonzero value means bindings are pending: it starts at -1, becomes 1 after invalidateAll
     * and 0 after executeBindings.
     */
    public long dirtyFlags = -1;
    public final ConstraintLayout rootLayout;

    public AdCompactLayoutBinding(DataBindingComponent bindingComponent, View root) {
        // The count 6 covers indices 0 to 5, one more than the highest index in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    // the views are mapped once and handed to the real constructor
    private AdCompactLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order must match the superclass parameters: index 5 goes first and index 1
        // fifth, not in ascending order.
        super(bindingComponent, root, 0
                , (ImageButton) bindings[5]
                , (TextView) bindings[4]
                , (CompatRecycledImageView) bindings[2]
                , (FrameLayout) bindings[1]
                , (TextView) bindings[3]
        );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // The root view carries this binding under R.id.ex2.
        root.setTag(R.id.ex2, this);
        // Marks the binding dirty and asks for a rebind, so executeBindings runs once even though
        // nothing has changed yet.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        // Every read and write of dirtyFlags locks this object, so no thread sees a torn 64-bit
        // value.
        synchronized (this) {
            dirtyFlags = 0;
        }
    }


    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning false means no observed field can ever trigger a rebind.
        return false;
    }

}
