/*
 * Gives typed access to the views of the ad_banner layout: the two banner frames and the close
 * image. The layout is inflated, then mapBindings walks its tree into an array indexed by the
 * slots in sViewsWithIds. The private constructor casts each slot into a public field. The layout
 * has no variables, so the binding only tracks a dirty flag that invalidateAll raises and
 * executeBindings clears.
 */
package app.ad.banner.databinding;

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

/** Binding of layout ad_banner (the double-banner page): the containers of its top and bottom banners and its close button. */
public class AdBannerBinding extends ViewDataBinding {

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Maps each view id to its slot in the bindings array. Slot 0 is the root, so ids start at
        // 1, and the size passed to mapBindings (4) is one more than the highest slot.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ad_container_top, 1);
        sViewsWithIds.put(R.id.ad_container_bottom, 2);
        sViewsWithIds.put(R.id.iv_close, 3);
    }

    @NonNull
    public final FrameLayout adContainerTop;

    @NonNull
    public final FrameLayout adContainerBottom;

    @NonNull
    public final ImageView ivClose;

    /**
     * Any non-zero value means bindings are pending; -1 marks a fresh binding before invalidateAll
     * sets it to 1.
     */
    private long dirtyFlags = -1L;

    public AdBannerBinding(@Nullable Object bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private AdBannerBinding(Object bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.adContainerTop = (FrameLayout) bindings[1];
        this.adContainerBottom = (FrameLayout) bindings[2];
        this.ivClose = (ImageView) bindings[3];
        ((FrameLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @NonNull
    public static AdBannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, null);
    }

    @NonNull
    public static AdBannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        // Inflates unattached so the root only lends layout params, then adds the view by hand
        // when asked. With a null root, attachToRoot is ignored.
        View view = inflater.inflate(R.layout.ad_banner, root, false);
        if (attachToRoot && root != null) {
            root.addView(view);
        }
        return new AdBannerBinding(component, view);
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
