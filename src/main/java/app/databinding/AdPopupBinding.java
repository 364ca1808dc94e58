/*
 * Ties the ad_popup layout's views to typed fields. The constructor walks the inflated tree once,
 * fills slots using the id table, then marks the binding dirty. The layout declares no variables
 * or observables, so a rebind only clears the dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.xandroidmw.zxctsoptic.R;

/** Binding of layout ad_popup (the flow's popup ad page): the ad's container and the close button. */
public class AdPopupBinding extends ViewDataBinding {

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Maps each view id to its slot in the array that mapBindings returns. Slot 0 is kept for
        // the root, so the ids start at 1.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.container, 1);
        sViewsWithIds.put(R.id.close_button, 2);
    }

    @NonNull
    public final FrameLayout container;

    @NonNull
    public final ImageView closeButton;

    /**
     * Starts with every bit set. invalidateAll in the constructor sets it to 1, and
     * executeBindings clears it to 0.
     */
    private long dirtyFlags = -1L;

    public AdPopupBinding(@Nullable Object bindingComponent, @NonNull View root) {
        // Asks for 3 slots: the root plus the two views in the id table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private AdPopupBinding(Object bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.container = (FrameLayout) bindings[1];
        this.closeButton = (ImageView) bindings[2];
        ((FrameLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @NonNull
    public static AdPopupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, null);
    }

    @NonNull
    public static AdPopupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        // Inflating with attachToRoot false gives the view the parent's layout params, yet returns
        // the layout's own root instead of the parent. The view is then added to the parent by
        // hand when asked.
        View view = inflater.inflate(R.layout.ad_popup, root, false);
        if (attachToRoot && root != null) {
            root.addView(view);
        }
        return new AdPopupBinding(component, view);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }
}
