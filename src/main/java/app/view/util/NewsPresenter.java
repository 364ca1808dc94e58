package app.view.util;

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
 * Binding of layout gold_reward_dialog (app.ad.dialog2.GoldRewardDialog, the gold reward with a
 * multiple): the content, the user's gold, the multiple, the reward's gold, the reward (video)
 * button, the close button that shows after 4 s and the ad's container.
 */
public class NewsPresenter extends ViewDataBinding {

    @NonNull
    public final ViewGroup contentLayout;

    @NonNull
    public final MySelfGoldView goldView;

    @NonNull
    public final TextView multipleText;

    @NonNull
    public final TextView goldText;

    @NonNull
    public final TextView rewardButton;

    @NonNull
    public final View closeView;

    @NonNull
    public final FrameLayout adContainer;

    public NewsPresenter(@Nullable Object bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        this.contentLayout = root.findViewById(R.id.goldRewardContent);
        this.goldView = root.findViewById(R.id.goldRewardGold);
        this.multipleText = root.findViewById(R.id.goldRewardMultiple);
        this.goldText = root.findViewById(R.id.goldRewardAmount);
        this.rewardButton = root.findViewById(R.id.goldRewardButton);
        this.closeView = root.findViewById(R.id.goldRewardClose);
        this.adContainer = root.findViewById(R.id.goldRewardAd);
        setRootTag(root);
    }

    @NonNull
    public static NewsPresenter inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        View view = inflater.inflate(R.layout.gold_reward_dialog, root, false);
        if (attachToRoot && root != null) {
            root.addView(view);
        }
        return new NewsPresenter(null, view);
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
