/*
 * Wraps an inflated fragment_lottery view: the constructor looks up the wallet view by id and
 * wraps the wheel's container in its own LayoutLotteryBinding, which it registers as a contained
 * binding. The view model is only stored and handed back; because the four binding hooks are empty
 * or return false, setting it changes no view, and callers fill the views themselves.
 */
package com.mc.cpyr.module_lottery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import app.turntable.TurntableViewModel;
import com.mc.cpyr.running.common.widgets.UserWalletView;
import com.xandroidmw.zxctsoptic.R;

/**
 * Binding of layout fragment_lottery (LotteryFragment, /lottery/dial): the user's gold at the top and the
 * wheel's part ({@link LayoutLotteryBinding}); its variable is the page's TurntableViewModel.
 */
public class FragmentLotteryBinding extends ViewDataBinding {

    @NonNull
    public final UserWalletView userWallet;

    @NonNull
    public final LayoutLotteryBinding layoutLottery;

    @Nullable
    private TurntableViewModel viewModel;

    public FragmentLotteryBinding(@Nullable Object bindingComponent, @NonNull View root) {
        // The 0 is the count of observable fields this binding tracks, which fits onFieldChange
        // handling none.
        super(bindingComponent, root, 0);
        this.userWallet = root.findViewById(R.id.lotteryUserWallet);
        this.layoutLottery = new LayoutLotteryBinding(bindingComponent, root.findViewById(R.id.lotteryLayout));
        setContainedBinding(layoutLottery);
        setRootTag(root);
    }

    @NonNull
    public static FragmentLotteryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Inflates with attachToRoot false so root only supplies layout params; the view is added
        // by hand below only when asked and root is non-null, and the binding is made without a
        // binding component.
        View view = inflater.inflate(R.layout.fragment_lottery, root, false);
        if (attachToRoot && root != null) {
            root.addView(view);
        }
        return new FragmentLotteryBinding(null, view);
    }

    public void setViewModel(@Nullable TurntableViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Nullable
    public TurntableViewModel getViewModel() {
        return viewModel;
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
