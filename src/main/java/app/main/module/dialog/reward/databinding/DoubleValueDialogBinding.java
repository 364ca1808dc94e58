/*
 * Holds the views of the zff layout for the x2 reward dialog and binds no data into them. The
 * constructor fills a six-slot array from the id map and keeps slots 1 to 5 under names that
 * differ from their ids: zffCount becomes countText, zffShowAd becomes showAdButton, and so on. It
 * then marks the binding dirty, and executeBindings only clears that mark.
 */
package app.main.module.dialog.reward.databinding;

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
 * Binding of layout zff (the x2 step reward dialog, app.dialog.value.DoubleValueDialog): the reward and its double, the video button, the dismiss button and the ad container.
 */
public class DoubleValueDialogBinding extends ViewDataBinding {

    /**
     * The slot numbers here decide which array entry each cast in the constructor reads. Moving an
     * id to another slot without changing the cast gives a ClassCastException or the wrong view.
     */
    @Nullable
    private static final SparseIntArray viewsWithIds;

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.zffCount, 1);
        viewsWithIds.put(R.id.zffDoubleCount, 2);
        viewsWithIds.put(R.id.zffShowAd, 3);
        viewsWithIds.put(R.id.zffDismiss, 4);
        viewsWithIds.put(R.id.zffContainer, 5);
    }

    @NonNull
    public final TextView countText;

    @NonNull
    public final TextView doubleCountText;

    @NonNull
    public final View showAdButton;

    @NonNull
    public final PulseButton dismissButton;

    @NonNull
    public final ViewGroup container;

    /**
     * -1 sets every bit, so a new binding reports pending bindings until its first
     * executeBindings.
     */
    private long dirtyFlags = -1L;

    public DoubleValueDialogBinding(@Nullable Object bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, viewsWithIds));
    }

    private DoubleValueDialogBinding(Object bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.countText = (TextView) bindings[1];
        this.doubleCountText = (TextView) bindings[2];
        this.showAdButton = (View) bindings[3];
        this.dismissButton = (PulseButton) bindings[4];
        this.container = (ViewGroup) bindings[5];
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @NonNull
    public static DoubleValueDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Inflating with attachToRoot false still gives the view the parent's layout params. The
        // add happens only when the caller asks for it and root is not null.
        View view = inflater.inflate(R.layout.zff, root, false);
        if (attachToRoot && root != null) {
            root.addView(view);
        }
        return new DoubleValueDialogBinding(null, view);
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
