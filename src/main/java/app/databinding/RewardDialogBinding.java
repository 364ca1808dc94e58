package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import com.mc.cpyr.lib_common.widgets.MySelfGoldView;
import com.xandroidmw.zxctsoptic.R;

/**
 * Binding of layout cash_reward_dialog (app.ad.dialog2.RewardDialogFragment, the cash reward; its parts
 * call it IoDispatcherHolder and RewardBinding too): the content, the user's gold, the amount, the
 * button, its countdown, the skip and close controls and the ad's frame.
 */
public class RewardDialogBinding extends ViewDataBinding {

    @NonNull
    public final ViewGroup container;

    @NonNull
    public final MySelfGoldView goldView;

    @NonNull
    public final TextView amountText;

    @NonNull
    public final TextView button;

    @NonNull
    public final TextView countdownText;

    @NonNull
    public final View dismissView;

    @NonNull
    public final View closeView;

    @NonNull
    public final FrameLayout adFrame;

    public RewardDialogBinding(@Nullable Object bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        this.container = root.findViewById(R.id.rewardDialogContent);
        this.goldView = root.findViewById(R.id.rewardDialogGold);
        this.amountText = root.findViewById(R.id.rewardDialogAmount);
        this.button = root.findViewById(R.id.rewardDialogButton);
        this.countdownText = root.findViewById(R.id.rewardDialogCountdown);
        this.dismissView = root.findViewById(R.id.rewardDialogDismiss);
        this.closeView = root.findViewById(R.id.rewardDialogClose);
        this.adFrame = root.findViewById(R.id.rewardDialogAd);
        setRootTag(root);
    }

    @NonNull
    public static RewardDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        View view = inflater.inflate(R.layout.cash_reward_dialog, root, false);
        if (attachToRoot && root != null) {
            root.addView(view);
        }
        return new RewardDialogBinding(null, view);
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
    }
}
