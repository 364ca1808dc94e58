/*
 * Binding for a RelativeLayout item holding an image and a text view, passed up to
 * RelativeItemBinding. The public constructor maps three slots, and the private one casts slots 1
 * and 2 into the base and keeps slot 0 as the root. With no variables bound, invalidateAll only
 * raises the flag that executeBindings clears and hasPendingBindings reports.
 */
package app.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import com.xandroidmw.zxctsoptic.R;

public class IconTextItemBinding extends RelativeItemBinding {




    public final RelativeLayout rootLayout;

    public long dirtyFlags = -1;


    public final static SparseIntArray viewIdIndexes = new SparseIntArray();


    static {
        // Slot 1 is the ImageView and slot 2 the TextView, matching the casts below.
        viewIdIndexes.put(R.id.d8r, 1);
        viewIdIndexes.put(R.id.zf, 2);
    }

    public IconTextItemBinding(
            androidx.databinding.DataBindingComponent bindingComponent,
            View root
    ) {
        // 3 slots: the root plus the two ids above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null,
                viewIdIndexes));
    }

    private IconTextItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] oIds) {
        // The base takes the image first, then the text; a view of another type in the layout
        // throws ClassCastException here.
        super(
                bindingComponent,
                root,
                0,
                (android.widget.ImageView) oIds[1],
                (android.widget.TextView) oIds[2]
        );

        // Slot 0 is the root RelativeLayout, which has no id entry in the table.
        this.rootLayout = (android.widget.RelativeLayout) oIds[0];

        this.rootLayout.setTag(null);



        // Ties this binding to the root under id ex2 so it can be fetched from the view.
        root.setTag(R.id.ex2, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        // Nothing to draw, so the pass only marks the binding clean and hasPendingBindings turns
        // false.
        synchronized (this) {
            this.dirtyFlags = 0L; // Reset dirty flags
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
        // No fields are observed, so no change ever triggers a rebind here.
        return false;
    }

}
