/*
 * Concrete binding for a layout holding a Lottie animation, a CountDownCloseView, text views and a
 * button. The public constructor collects ten view slots from the inflated tree, and the private
 * one hands nine of them to LottieAdBinding and keeps slot 0 as the root layout. No variables are
 * bound, so executeBindings only clears the flag that invalidateAll sets, and hasPendingBindings
 * reads that flag.
 */
package app.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.xandroidmw.zxctsoptic.R;

public class CountdownAdBinding extends LottieAdBinding {


    public final ConstraintLayout rootLayout;

    /**
     * Starts at -1 and is set to 1 by invalidateAll in the constructor; any nonzero value means a
     * rebind is pending.
     */
    public long dirtyFlags = -1;


    public final static SparseIntArray viewIdIndexes = new SparseIntArray();


    static {
        // Maps each view id to its slot in the array that mapBindings fills; slot 0 has no id
        // entry and is read below as the root layout.
        viewIdIndexes.put(R.id.yxb, 1);
        viewIdIndexes.put(com.qq.e.R.id.title, 2);
        viewIdIndexes.put(R.id.owk, 3);
        viewIdIndexes.put(R.id.pl8, 4);
        viewIdIndexes.put(R.id.wpl, 5);
        viewIdIndexes.put(R.id.ma6, 6);
        viewIdIndexes.put(R.id.yx8, 7);
        viewIdIndexes.put(R.id.at7, 8);
        viewIdIndexes.put(R.id.r6, 9);
    }

    public CountdownAdBinding(
            androidx.databinding.DataBindingComponent bindingComponent,
            View root
    ) {
        // 10 is the slot count: slot 0 plus the nine ids above. A view that is not found leaves
        // its slot null.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, null,
                viewIdIndexes));
    }

    private CountdownAdBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] oIds) {
        // Slot order follows the LottieAdBinding parameter order, not the id table, so slot 7
        // comes first; each cast must match the layout's view type or construction throws
        // ClassCastException.
        super(
                bindingComponent,
                root,
                0,
                (com.airbnb.lottie.LottieAnimationView) oIds[7],
                (androidx.appcompat.widget.AppCompatImageView) oIds[9],
                (androidx.appcompat.widget.AppCompatButton) oIds[4],
                (androidx.appcompat.widget.AppCompatTextView) oIds[5],
                (android.widget.FrameLayout) oIds[6],
                (com.mc.cpyr.lib_common.widgets.CountDownCloseView) oIds[8],
                (androidx.constraintlayout.widget.ConstraintLayout) oIds[1],
                (androidx.appcompat.widget.AppCompatTextView) oIds[3],
                (androidx.appcompat.widget.AppCompatTextView) oIds[2]
        );

        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) oIds[0];

        // Clears the root's view tag once slot mapping has read it.
        this.rootLayout.setTag(null);



        // Stores this binding on the root under id ex2, so code holding only the view can get the
        // binding back.
        root.setTag(R.id.ex2, this);
        // Must come last, because it queues a rebind that calls executeBindings on the fully
        // assigned fields.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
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
        // No observable fields are registered (field count 0), so there is never a change to react
        // to.
        return false;
    }

}
