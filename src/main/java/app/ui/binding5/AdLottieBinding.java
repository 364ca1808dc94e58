/*
 * Binds a layout with a Lottie animation. The public constructor maps ten views through
 * sViewsWithIds, and the private constructor hands all of them, indices 0 to 9, to AdFullBinding
 * in its parameter order, with bindings[1] as the content layout and bindings[0] as the root. No
 * variables are bound, so executeBindings only clears the dirty flag.
 */
package app.ui.binding5;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.xandroidmw.zxctsoptic.R;

import androidx.databinding.DataBindingComponent;

public class AdLottieBinding extends AdFullBinding {
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.content_layout, 1);
        sViewsWithIds.put(R.id.o4o, 2);
        sViewsWithIds.put(R.id.p72, 3);
        sViewsWithIds.put(R.id.c6u, 4);
        sViewsWithIds.put(R.id.rof, 5);
        sViewsWithIds.put(R.id.iwx, 6);
        sViewsWithIds.put(R.id.wty, 7);
        sViewsWithIds.put(R.id.r2f, 8);
        sViewsWithIds.put(R.id.ggm, 9);
    }


    /**
     * A nonzero value means bindings are pending: -1 at start, 1 after invalidateAll, 0 after
     * executeBindings.
     */
    public long dirtyFlags = -1;

    public AdLottieBinding(DataBindingComponent bindingComponent, View root) {
        // The count 10 covers indices 0 to 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
    }

    // the views are mapped once and handed to the real constructor
    private AdLottieBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The entries follow AdFullBinding's parameters, so bindings[8] lands in closeImage and
        // bindings[3] in backgroundImage.
        super(bindingComponent, root, 0
            , (TextView) bindings[7]
            , (ImageView) bindings[8]
            , (TextView) bindings[5]
            , (ImageView) bindings[3]
            , (ImageView) bindings[9]
            , (LottieAnimationView) bindings[6]
            , (TextView) bindings[4]
            , (FrameLayout) bindings[2]
            , (ConstraintLayout) bindings[1]
            , (ConstraintLayout) bindings[0]
        );

        // This uses the inherited root field, bindings[0], while the next line tags the root view
        // parameter.
        this.root.setTag(null);
        root.setTag(R.id.ex2, this);
        // Sets the dirty flag and requests a rebind so executeBindings runs once.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        // Locking keeps the 64-bit flag consistent across threads.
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
        // No field change is ever reported, so no rebind follows from one.
        return false;
    }

}
