/*
 * Holds the ho_ layout's views. It looks each one up with findViewById rather than mapBindings,
 * and wraps the included title bar in its own WebToolbarBinding, so the tool bar's views are
 * reached through titleBar.
 */
package lib.core.app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.app.sense.core.databinding.WebToolbarBinding;
import com.xandroidmw.zxctsoptic.R;

/** Binding of layout ho_ (the titled fragment container): its title bar (a tool bar) and the container. */
public class ActivityContainerTitleBinding extends ViewDataBinding {

    @NonNull
    public final WebToolbarBinding titleBar;

    @NonNull
    public final FrameLayout container;

    private long dirtyFlags = -1L;

    public ActivityContainerTitleBinding(@Nullable Object bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The id titleBar has to name the root view of the included tool bar layout, since that
        // view is what the nested binding wraps.
        this.titleBar = new WebToolbarBinding(bindingComponent, root.findViewById(R.id.titleBar));
        this.container = root.findViewById(R.id.container);
        setRootTag(root);
        invalidateAll();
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

    /**
     * The layout declares no variables, so every id is refused with false.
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
