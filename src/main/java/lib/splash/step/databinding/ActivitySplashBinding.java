/*
 * Holds the splash layout's progress bar and its text. mapBindings fills a 3-slot array once, and
 * the constructor casts slots 1 and 2 into the fields. With no variables or observables, a rebind
 * does nothing except clear the dirty flag.
 */
package lib.splash.step.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.xandroidmw.zxctsoptic.R;

/** Binding of layout ccl (the splash screen): its progress bar and the text under it. */
public class ActivitySplashBinding extends ViewDataBinding {

    @Nullable
    private static final SparseIntArray viewsWithIds;

    static {
        // Slot 0 is the root, so the two ids take slots 1 and 2.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.splashProgress, 1);
        viewsWithIds.put(R.id.splashProgressTv, 2);
    }

    @NonNull
    public final ProgressBar splashProgress;

    @NonNull
    public final TextView splashProgressTv;

    private long dirtyFlags = -1L;

    public ActivitySplashBinding(@Nullable Object bindingComponent, @NonNull View root) {
        // 3 slots are the root plus the two ids; adding an id needs a larger count.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, viewsWithIds));
    }

    private ActivitySplashBinding(Object bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        // Each cast has to match the view the layout has for that id.
        this.splashProgress = (ProgressBar) bindings[1];
        this.splashProgressTv = (TextView) bindings[2];
        ((View) bindings[0]).setTag(null);
        // Tags the root with this binding so DataBindingUtil can find it from the view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // dirtyFlags goes from -1 to 1 here and back to 0 in executeBindings.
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

    /**
     * The layout declares no variables, so every id is refused.
     */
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
