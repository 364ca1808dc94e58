/*
 * Concrete binding for the main activity layout. mapBindings fills a three-slot array with the
 * root constraint layout and two id-mapped views, and the private constructor casts them into the
 * parent's fields. With no bound variables, the dirty flags only record whether a rebind is
 * pending.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.xandroidmw.zxctsoptic.R;
import androidx.databinding.DataBindingComponent;

public class MainActivityBinding extends AbstractMainActivityBinding {

    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.x2k, 1);
        sViewsWithIds.put(R.id.nh, 2);
    }

    public MainActivityBinding(DataBindingComponent bindingComponent, View root) {
        // 3 is the root slot plus the two mapped ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private MainActivityBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 becomes bottomNavigation, slot 0 the root layout and slot 1 the view pager.
        super(bindingComponent, root, 0
                , (BottomNavigationView) bindings[2], (ConstraintLayout) bindings[0], (ViewPager) bindings[1]);
        // rootLayout was already assigned by the parent constructor, so it can be used here.
        this.rootLayout.setTag(null);
        root.setTag(R.id.ex2, this);
        // Sets dirtyFlags to 1 and requests the first rebind, and executeBindings later resets it
        // to 0.
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    /**
     * Holds -1 only until invalidateAll in the constructor sets it to 1.
     */
    public long dirtyFlags = -1L;

    @Override
    public void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }
}
