/*
 * Collects five views of an ad card layout in one mapBindings pass into a six-slot array, with
 * slot 0 holding the root. The private constructor casts slots 1 to 5, clears the root's tag, tags
 * the root with this binding and invalidates it. The rebind that invalidateAll requests has no
 * variables to set and only resets the dirty flag.
 */
package app.view.util;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.xandroidmw.zxctsoptic.R;

/**
 * Binding of layout rcu (the native ad card, app.ui.lifecycle.binding.ItemViewHolder): its container, image, action, title and subtitle.
 */
public class RcuBinding extends ViewDataBinding {

    @Nullable
    private static final SparseIntArray viewsWithIds;

    static {
        // Each id's slot must equal the index cast in the private constructor; the size 6 given to
        // mapBindings is the highest slot plus one.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.rcuContainer, 1);
        viewsWithIds.put(R.id.rcuImage, 2);
        viewsWithIds.put(R.id.rcuAction, 3);
        viewsWithIds.put(R.id.rcuTitle, 4);
        viewsWithIds.put(R.id.rcuSubtitle, 5);
    }

    @NonNull
    public final ViewGroup container;

    @NonNull
    public final ImageView image;

    @NonNull
    public final View action;

    @NonNull
    public final TextView title;

    @NonNull
    public final TextView subtitle;

    private long dirtyFlags = -1L;

    public RcuBinding(@Nullable Object bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, viewsWithIds));
    }

    private RcuBinding(Object bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.container = (ViewGroup) bindings[1];
        this.image = (ImageView) bindings[2];
        // action is typed View, so any view class in the layout fits; the other casts throw
        // ClassCastException when the layout's view type differs.
        this.action = (View) bindings[3];
        this.title = (TextView) bindings[4];
        this.subtitle = (TextView) bindings[5];
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @NonNull
    public static RcuBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The view is inflated unattached and is added by hand only when a parent is given.
        View view = inflater.inflate(R.layout.rcu, root, false);
        if (attachToRoot && root != null) {
            root.addView(view);
        }
        return new RcuBinding(null, view);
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
