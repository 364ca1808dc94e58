/*
 * Wraps the views of a pop-up dialog, fetched in one mapBindings pass rather than by separate
 * lookups. The static map sends each view id to a slot of an eight-slot array, and the private
 * constructor casts slots 1 to 7 into the public fields and clears the tag of the root in slot 0.
 * inflate and bind both go through the public constructor, which marks the binding dirty so the
 * framework schedules a rebind that only resets the flag.
 */
package app.ui.binding2;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import app.dialog.widget.PulseButton;
import com.xandroidmw.zxctsoptic.R;

/**
 * Binding of layout reward_pop (the reward pop (app.dialog.fragment.RewardPopFragment): title, progress, the gold won, a hint, the take and double buttons, the ad container).
 */
public class LottieAdBinding extends ViewDataBinding {

    @Nullable
    private static final SparseIntArray viewsWithIds;

    static {
        // Slots start at 1 because slot 0 holds the root view; the size 8 passed to mapBindings is
        // the highest slot plus one.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.rewardPopTitle, 1);
        viewsWithIds.put(R.id.rewardPopProgress, 2);
        viewsWithIds.put(R.id.rewardPopCount, 3);
        viewsWithIds.put(R.id.rewardPopHint, 4);
        viewsWithIds.put(R.id.rewardPopConfirm, 5);
        viewsWithIds.put(R.id.rewardPopDouble, 6);
        viewsWithIds.put(R.id.rewardPopAd, 7);
    }

    @NonNull
    public final TextView titleView;

    @NonNull
    public final ProgressBar progressView;

    @NonNull
    public final TextView countView;

    @NonNull
    public final TextView hintView;

    @NonNull
    public final PulseButton confirmButton;

    /**
     * Filled from slot 6, which the map gives to rewardPopDouble.
     */
    @NonNull
    public final TextView closeButton;

    @NonNull
    public final FrameLayout adContainer;

    private long dirtyFlags = -1L;

    public LottieAdBinding(@Nullable Object bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, viewsWithIds));
    }

    private LottieAdBinding(Object bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        // Each cast must match the view type in the layout or construction throws
        // ClassCastException; an id missing from the layout leaves its slot, and so its field,
        // null.
        this.titleView = (TextView) bindings[1];
        this.progressView = (ProgressBar) bindings[2];
        this.countView = (TextView) bindings[3];
        this.hintView = (TextView) bindings[4];
        this.confirmButton = (PulseButton) bindings[5];
        this.closeButton = (TextView) bindings[6];
        this.adContainer = (FrameLayout) bindings[7];
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @NonNull
    public static LottieAdBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Passing root with attachToRoot false still takes layout params from the parent; the view
        // is added by hand below, and with a null root it stays detached.
        View view = inflater.inflate(R.layout.reward_pop, root, false);
        if (attachToRoot && root != null) {
            root.addView(view);
        }
        return new LottieAdBinding(null, view);
    }

    @NonNull
    public static LottieAdBinding bind(@NonNull View view) {
        return new LottieAdBinding(null, view);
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
