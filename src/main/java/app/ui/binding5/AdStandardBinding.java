/*
 * Binds a standard ad layout. The public constructor maps six views through sViewsWithIds, and the
 * private constructor passes five of them to AdMinimalBinding by fixed index while keeping index 0
 * as the root layout. Because that base keeps no view fields, only rootLayout remains reachable
 * from this binding.
 */
package app.ui.binding5;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.xandroidmw.zxctsoptic.R;

import androidx.databinding.DataBindingComponent;

public class AdStandardBinding extends AdMinimalBinding {
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.o4o, 1);
        sViewsWithIds.put(R.id.r2f, 2);
        sViewsWithIds.put(R.id.c6u, 3);
        sViewsWithIds.put(R.id.rof, 4);
        sViewsWithIds.put(R.id.ggm, 5);
    }


    /**
     * A nonzero value means bindings are pending: -1 at start, 1 after invalidateAll, 0 after
     * executeBindings.
     */
    public long dirtyFlags = -1;
    public final ConstraintLayout rootLayout;

    public AdStandardBinding(DataBindingComponent bindingComponent, View root) {
        // The count 6 covers indices 0 to 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    // the views are mapped once and handed to the real constructor
    private AdStandardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order matches the superclass parameters: index 2 is the left image and index 1 the
        // container.
        super(bindingComponent, root, 0
            , (ImageView) bindings[2]
            , (TextView) bindings[4]
            , (ImageView) bindings[5]
            , (TextView) bindings[3]
            , (FrameLayout) bindings[1]
        );

        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // The root view carries this binding under R.id.ex2.
        root.setTag(R.id.ex2, this);
        // Marks the binding dirty and asks for a rebind so executeBindings runs.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        // All access to dirtyFlags locks this object, so readers never see a partly written long.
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
        // No observable fields exist, so a change is never reported.
        return false;
    }

}
