/*
 * Gets the toolbar layout's views through the data binding library's mapBindings, which fills a
 * four-slot array. Slot 0 holds the container and slots 1 to 3 hold the ids in sViewsWithIds. The
 * private constructor casts each slot to its field. No variables or dirty state are kept, so
 * executeBindings does nothing and hasPendingBindings returns false.
 */
package app.running.common.core.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.xandroidmw.zxctsoptic.R;

/**
 * 功能：绑定 TextToolbar 的布局（R.layout.pmj）：返回、标题、副标题（菜单）与背景容器。
 */
public class FingerprintBinding extends ViewDataBinding {

    /**
     * Maps each view id to its slot in the bindings array; these numbers must match the casts in
     * the private constructor.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.text_toolbar_back, 1);
        sViewsWithIds.put(R.id.text_toolbar_title, 2);
        sViewsWithIds.put(R.id.text_toolbar_subtitle, 3);
    }

    public final View container;

    public final TextView backView;

    public final TextView titleView;

    public final TextView subtitleView;

    public FingerprintBinding(DataBindingComponent bindingComponent, View root) {
        // The 4 is the slot count: the container plus the three mapped ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private FingerprintBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.container = (View) bindings[0];
        this.backView = (TextView) bindings[1];
        this.titleView = (TextView) bindings[2];
        this.subtitleView = (TextView) bindings[3];
        // Clears the tag the container was found by, so the view is left untagged after binding.
        this.container.setTag(null);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
    }

    @Override
    public void invalidateAll() {
        // Only schedules a rebind; the rebind runs the empty executeBindings.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
