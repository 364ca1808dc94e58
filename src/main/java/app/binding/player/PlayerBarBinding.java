/*
 * Concrete binding for a player bar layout that resolves eight views from the inflated tree,
 * passes them to its base binding and tracks rebinding through a single dirty flag. The public
 * constructor maps the views once, and the private one casts them in a fixed index order and marks
 * everything dirty. No data variables are bound, so a rebind only clears the flag.
 */
package app.binding.player;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.RunningBorderView;
import androidx.appcompat.widget.fontscale.FontScaleButton;
import androidx.appcompat.widget.fontscale.FontScaleTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.xandroidmw.zxctsoptic.R;

import androidx.databinding.DataBindingComponent;

public class PlayerBarBinding extends TextItemBinding {

    // Maps view ids to their index in the bound views array.
    public static final SparseIntArray ID_TO_INDEX;
    public long dirtyFlags;

    public PlayerBarBinding(DataBindingComponent bindingComponent, View view) {
        // Resolve the bound views once and pass them to the base binding.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 8, null, ID_TO_INDEX));
    }

    private PlayerBarBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Index 0 is the root, which has no entry in ID_TO_INDEX. Indices 1 to 7 follow the static
        // id map, so reordering either side breaks these casts.
        super(bindingComponent, view, 0, (FontScaleButton) bindings[5], (FontScaleTextView) bindings[4], (RunningBorderView) bindings[2], (ImageButton) bindings[7], (FrameLayout) bindings[3], (ConstraintLayout) bindings[1], (ImageView) bindings[6], (RelativeLayout) bindings[0]);
        this.dirtyFlags = -1L;
        rootLayout.setTag(null);
        view.setTag(R.id.ex2, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Nothing is written to views here, so clearing the flag is the whole rebind.
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The value 1 is the only dirty state. hasPendingBindings reports true until
            // executeBindings resets it to 0.
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public boolean onFieldChange(int i, Object obj, int i2) {
        // Returning false means no field change ever schedules a rebind.
        return false;
    }

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        ID_TO_INDEX = sparseIntArray;
        sparseIntArray.put(R.id.x_, 1);
        sparseIntArray.put(R.id.g09, 2);
        sparseIntArray.put(R.id.n80, 3);
        sparseIntArray.put(R.id.k_n, 4);
        sparseIntArray.put(R.id.tuj, 5);
        sparseIntArray.put(R.id.d_o, 6);
        sparseIntArray.put(R.id.gml, 7);
    }
}
