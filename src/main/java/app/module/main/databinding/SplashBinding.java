/*
 * Holds the three views of the splash_ad layout and binds no data into them. The constructor fills
 * a four-slot array from the id map, keeps slots 1 to 3, tags the root and marks the binding
 * dirty. executeBindings only clears that mark. The two inflate overloads differ only in the
 * binding component, which the shorter one leaves null.
 */
package app.module.main.databinding;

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

/** Binding of layout splash_ad (the splash ad page): its background, the ad's container and the app icon shown under the ad. */
public class SplashBinding extends ViewDataBinding {

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Three ids plus slot 0 for the root give the four slots the constructor asks mapBindings
        // for.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.background_view, 1);
        sViewsWithIds.put(R.id.ad_container, 2);
        sViewsWithIds.put(R.id.icon_view, 3);
    }

    @NonNull
    public final View backgroundView;

    @NonNull
    public final FrameLayout adContainer;

    @NonNull
    public final ImageView iconView;

    private long dirtyFlags = -1L;

    public SplashBinding(@Nullable Object bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private SplashBinding(Object bindingComponent, View root, Object[] bindings) {
        // Slot 0 is the layout's root and is cast to FrameLayout below, so splash_ad must keep a
        // FrameLayout root.
        super(bindingComponent, root, 0);
        this.backgroundView = (View) bindings[1];
        this.adContainer = (FrameLayout) bindings[2];
        this.iconView = (ImageView) bindings[3];
        ((FrameLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @NonNull
    public static SplashBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, null);
    }

    @NonNull
    public static SplashBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        // A null root means the view is never added, whatever attachToRoot says.
        View view = inflater.inflate(R.layout.splash_ad, root, false);
        if (attachToRoot && root != null) {
            root.addView(view);
        }
        return new SplashBinding(component, view);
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
        // Returns false for every id: this binding has no variables, so no value set this way
        // reaches a view.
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
