/*
 * Exposes the reward_dialog layout's message, close button, pulsing ad button and ad container as
 * typed fields, filled once from the view tree by id. The layout holds no variables or observed
 * fields, so a rebind only clears the dirty flag.
 */
package app.dialog.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import app.dialog.widget.PulseButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.xandroidmw.zxctsoptic.R;

/**
 * Binding of layout reward_dialog (the doubled reward result, app.dialog.value.RewardDialogFragment): the message, the close and ad buttons and the ad container.
 */
public class RewardDialogBinding extends ViewDataBinding {

    @Nullable
    private static final SparseIntArray viewsWithIds;

    static {
        // Slots 1 to 4 take the message, close button, ad button and ad container; slot 0 is the
        // root.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.rewardDialogMessage, 1);
        viewsWithIds.put(R.id.rewardDialogClose, 2);
        viewsWithIds.put(R.id.rewardDialogAd, 3);
        viewsWithIds.put(R.id.rewardDialogAdContainer, 4);
    }

    @NonNull
    public final TextView messageView;

    @NonNull
    public final View closeButton;

    /**
     * Cast to PulseButton at construction, so the view with this id must be that widget or a
     * subclass.
     */
    @NonNull
    public final PulseButton adButton;

    /**
     * Typed as ViewGroup, so callers can add child views to it.
     */
    @NonNull
    public final ViewGroup adContainer;

    private long dirtyFlags = -1L;

    public RewardDialogBinding(@Nullable Object bindingComponent, @NonNull View root) {
        // Five slots: the root and four ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, viewsWithIds));
    }

    private RewardDialogBinding(Object bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.messageView = (TextView) bindings[1];
        this.closeButton = (View) bindings[2];
        this.adButton = (PulseButton) bindings[3];
        this.adContainer = (ViewGroup) bindings[4];
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @NonNull
    public static RewardDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The third argument is false, so inflate returns the layout's own root instead of the
        // parent; the view is added by hand below when asked.
        View view = inflater.inflate(R.layout.reward_dialog, root, false);
        if (attachToRoot && root != null) {
            root.addView(view);
        }
        return new RewardDialogBinding(null, view);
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
            // True from construction until the first executeBindings runs.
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
