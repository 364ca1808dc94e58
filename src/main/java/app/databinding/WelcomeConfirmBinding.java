/*
 * Holds typed references to the welcome_confirm layout's text and two buttons, looked up once by
 * id during construction. There are no variables to bind, so the binding's only state is its dirty
 * flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.xandroidmw.zxctsoptic.R;

/** Binding of layout welcome_confirm (the welcome dialog's second ask): its text and its two buttons. */
public class WelcomeConfirmBinding extends ViewDataBinding {

    @Nullable
    private static final SparseIntArray viewsWithIds;

    static {
        // Text is slot 1, confirm is slot 2, cancel is slot 3; slot 0 is the root.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.contentText, 1);
        viewsWithIds.put(R.id.confirmButton, 2);
        viewsWithIds.put(R.id.cancelButton, 3);
    }

    @NonNull
    public final TextView contentText;

    @NonNull
    public final Button confirmButton;

    /**
     * Typed as a TextView, unlike confirmButton. The cast at construction needs the cancel view to
     * be a TextView or a subclass.
     */
    @NonNull
    public final TextView cancelButton;

    private long dirtyFlags = -1L;

    public WelcomeConfirmBinding(@Nullable Object bindingComponent, @NonNull View root) {
        // Four slots: the root plus three ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, viewsWithIds));
    }

    private WelcomeConfirmBinding(Object bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.contentText = (TextView) bindings[1];
        this.confirmButton = (Button) bindings[2];
        this.cancelButton = (TextView) bindings[3];
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @NonNull
    public static WelcomeConfirmBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Inflated detached, then added to root only when attachToRoot is true and root is
        // non-null.
        View view = inflater.inflate(R.layout.welcome_confirm, root, false);
        if (attachToRoot && root != null) {
            root.addView(view);
        }
        return new WelcomeConfirmBinding(null, view);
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
        // No observable fields are tracked, since the super call passes 0, so no change ever asks
        // for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }
}
