/*
 * Binds a wallet screen that embeds an included ProgressPanelBinding. Its state and lifecycle are
 * tied to this binding. The constructor maps the views, including the included layout, and links
 * the child to this binding as its container. invalidateAll, hasPendingBindings, executeBindings
 * and setLifecycleOwner each act on this binding first and then pass the same call to the child.
 * Changes reported by the child arrive through onFieldChange as local field 0, which sets a bit in
 * dirtyFlags.
 */
package ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.mc.cpyr.running.common.widgets.UserWalletView;
import com.tz.gg.pipe.view.AutoInsetView;
import com.xandroidmw.zxctsoptic.R;

import androidx.lifecycle.LifecycleOwner;
import androidx.databinding.DataBindingComponent;

public class HomeWalletBinding extends BaseBinding {

    /**
     * Describes the single include. The view in slot 1 contains the included layout, and its
     * binding is placed in slot 2.
     */
    public static final ViewDataBinding.IncludedLayouts INCLUDES;
    /**
     * Ids are mapped to slots 3 to 8, after the root in slot 0, the container in slot 1 and the
     * include in slot 2.
     */
    public static final SparseIntArray VIEWS_WITH_IDS;

    static {
        INCLUDES = new ViewDataBinding.IncludedLayouts(9);
        INCLUDES.setIncludes(
                1,
                new String[]{"layout_home_ten"},
                new int[]{2},
                new int[]{R.layout.jtx});
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(R.id.q7m, 3);
        VIEWS_WITH_IDS.put(R.id.ym6, 4);
        VIEWS_WITH_IDS.put(R.id.dir, 5);
        VIEWS_WITH_IDS.put(R.id.s3b, 6);
        VIEWS_WITH_IDS.put(R.id.zep, 7);
        VIEWS_WITH_IDS.put(R.id.mn7, 8);
    }

    /**
     * Bit 0x1 marks a change reported by the included panel, and bit 0x2 marks a full
     * invalidation.
     */
    public long dirtyFlags = -1L;

    public HomeWalletBinding(DataBindingComponent bindingComponent, View view) {
        // Requests 9 slots: root, container, included binding and six mapped ids.
        this(bindingComponent, view,
                ViewDataBinding.mapBindings(bindingComponent, view, 9, INCLUDES, VIEWS_WITH_IDS));
    }

    private HomeWalletBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // The 1 reserves one observable field slot, the one onFieldChange handles as id 0. Slot 2
        // holds a binding object, not a view.
        super(bindingComponent, view, 1, (AppCompatImageView) bindings[8], (AutoInsetView) bindings[4],
                (LinearLayout) bindings[3], (RelativeLayout) bindings[0], (ProgressPanelBinding) bindings[2],
                (UserWalletView) bindings[6], (NestedScrollView) bindings[1], (AppCompatImageView) bindings[7],
                (ConstraintLayout) bindings[5]);
        rootLayout.setTag(null);

        // Sets the panel's containing binding to this one when the panel is present, so the panel
        // is tied to this binding rather than rebinding on its own.
        Object obj = progressPanel;
        if (obj != null) {
            ((ViewDataBinding) obj).mContainingBinding = this;
        }
        scrollView.setTag(null);
        view.setTag(R.id.ex2, this);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // A pending change in the included panel also counts as pending here, even when this
        // binding's own flags are zero.
        if (progressPanel.hasPendingBindings())
            return true;
        return false;
    }

    @Override
    public void executeBindings() {
        // Flags are cleared under the lock before the child runs, so a change the child reports
        // during its run sets a new bit that is not lost.
        synchronized (this) {
            dirtyFlags = 0;
        }
        // The included panel binds its own views here rather than waiting for its own scheduled
        // rebind.
        progressPanel.executePendingBindings();
    }

    @Override
    public void setLifecycleOwner(final LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passing the owner on lets the included panel observe lifecycle-aware data with the same
        // owner.
        progressPanel.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        // Only field 0, the included panel, is handled; any other id reports no change.
        switch (localFieldId) {
            case 0:
                return onChangeProgressPanel((ProgressPanelBinding) variable, fieldId);
        }
        return false;
    }

    private boolean onChangeProgressPanel(ProgressPanelBinding panel, int fieldId) {
        // Field id 0 means the whole object changed. For example, dirtyFlags at 0 becomes 0x1,
        // hasPendingBindings returns true and true is returned. Any other field id is ignored.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns 0x2 instead of OR-ing it in, so an earlier 0x1 bit is replaced. The flags
            // still stay nonzero until the next execute.
            dirtyFlags = 0x2L;
        }
        // The child is invalidated first so both bindings are dirty before the rebind is
        // requested.
        progressPanel.invalidateAll();
        requestRebind();
    }
}
