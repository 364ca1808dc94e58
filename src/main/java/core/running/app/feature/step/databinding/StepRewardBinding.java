/*
 * Holds the views of the step_reward layout. mapBindings walks the tree once and fills a 13-slot
 * array, putting each view in the slot viewsWithIds gives its id, and the private constructor
 * casts each slot into a public field. The layout has no variables, so a rebind only clears the
 * dirty flag.
 */
package core.running.app.feature.step.databinding;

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

import com.airbnb.lottie.LottieAnimationView;
import com.xandroidmw.zxctsoptic.R;

/**
 * Binding of layout step_reward (the step reward page, com.mc.cpyr.running.step_reward.view.EvtaTraFragment):
 * the day's steps and their progress, the five milestone items, the guide animations, the close and
 * rules buttons and the ad container.
 */
public class StepRewardBinding extends ViewDataBinding {

    /**
     * Maps each layout view id to its slot in the bindings array. Slot 0 is taken by the root, so
     * the ids start at 1.
     */
    @Nullable
    private static final SparseIntArray viewsWithIds;

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.iv_close, 1);
        viewsWithIds.put(R.id.tv_step_count, 2);
        viewsWithIds.put(R.id.progress_steps, 3);
        viewsWithIds.put(R.id.cl_reward_first, 4);
        viewsWithIds.put(R.id.cl_reward_second, 5);
        viewsWithIds.put(R.id.cl_reward_third, 6);
        viewsWithIds.put(R.id.cl_reward_fourth, 7);
        viewsWithIds.put(R.id.cl_reward_fifth, 8);
        viewsWithIds.put(R.id.btn_show_dialog, 9);
        viewsWithIds.put(R.id.fl_ad_container, 10);
        viewsWithIds.put(R.id.lottie_guide_claim, 11);
        viewsWithIds.put(R.id.lottie_guide_done, 12);
    }

    @NonNull
    public final View ivClose;

    @NonNull
    public final TextView tvStepCount;

    @NonNull
    public final ProgressBar progressSteps;

    @NonNull
    public final ViewGroup clRewardFirst;

    @NonNull
    public final ViewGroup clRewardSecond;

    @NonNull
    public final ViewGroup clRewardThird;

    @NonNull
    public final ViewGroup clRewardFourth;

    @NonNull
    public final ViewGroup clRewardFifth;

    @NonNull
    public final View btnShowDialog;

    @NonNull
    public final FrameLayout flAdContainer;

    @NonNull
    public final LottieAnimationView lottieGuideClaim;

    @NonNull
    public final LottieAnimationView lottieGuideDone;

    private long dirtyFlags = -1L;

    public StepRewardBinding(@Nullable Object bindingComponent, @NonNull View root) {
        // 13 slots are the root at 0 plus the 12 ids at 1 to 12. A new id needs a new slot, a
        // larger count and a field.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, null, viewsWithIds));
    }

    private StepRewardBinding(Object bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        // Each cast has to match the view the layout declares for that id; a different view type
        // throws ClassCastException here.
        this.ivClose = (View) bindings[1];
        this.tvStepCount = (TextView) bindings[2];
        this.progressSteps = (ProgressBar) bindings[3];
        this.clRewardFirst = (ViewGroup) bindings[4];
        this.clRewardSecond = (ViewGroup) bindings[5];
        this.clRewardThird = (ViewGroup) bindings[6];
        this.clRewardFourth = (ViewGroup) bindings[7];
        this.clRewardFifth = (ViewGroup) bindings[8];
        this.btnShowDialog = (View) bindings[9];
        this.flAdContainer = (FrameLayout) bindings[10];
        this.lottieGuideClaim = (LottieAnimationView) bindings[11];
        this.lottieGuideDone = (LottieAnimationView) bindings[12];
        ((View) bindings[0]).setTag(null);
        // Tags the root with this binding, so DataBindingUtil.getBinding on the root finds it
        // later.
        setRootTag(root);
        invalidateAll();
    }

    @NonNull
    public static StepRewardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Inflates without attaching so the layout params still come from root. The view is added
        // only when attachToRoot is set and root is not null; with a null root nothing is added.
        View view = inflater.inflate(R.layout.step_reward, root, false);
        if (attachToRoot && root != null) {
            root.addView(view);
        }
        return new StepRewardBinding(null, view);
    }

    @Override
    public void invalidateAll() {
        // dirtyFlags starts at -1, is 1 after invalidateAll and 0 after executeBindings, so
        // hasPendingBindings stays true until the next execution.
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
        // Nothing observable is bound, so no field change ever asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }
}
