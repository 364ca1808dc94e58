/*
 * Holds the views of the wheel's part, each looked up once by id under the root that
 * FragmentLotteryBinding passes in. It has no variables and binds nothing: its hooks are empty or
 * return false, so the dial, the guide, the remaining-spins view, the gold text, the tier list and
 * the ad frame are all filled by the code holding the binding.
 */
package com.mc.cpyr.module_lottery.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.mc.cpyr.module_lottery.mvvm.view.widgets.ResidueDegreeView;
import com.xandroidmw.zxctsoptic.R;

/**
 * Binding of layout layout_lottery, the wheel's part of fragment_lottery: the dial and its start button,
 * the guide over it, the remaining spins with the auto switch, the day's gold, the three tiers, an ad.
 */
public class LayoutLotteryBinding extends ViewDataBinding {

    @NonNull public final ImageView ivDial;
    @NonNull public final ImageView ivStart;
    @NonNull public final View viewGuide;
    @NonNull public final ResidueDegreeView viewResidue;
    @NonNull public final TextView tvUserTotalWalletNum;
    @NonNull public final RecyclerView rvPrize;
    @NonNull public final FrameLayout flAd;

    public LayoutLotteryBinding(@Nullable Object bindingComponent, @NonNull View root) {
        // The 0 is the count of observable fields this binding tracks, which fits onFieldChange
        // handling none.
        super(bindingComponent, root, 0);
        this.ivDial = root.findViewById(R.id.lotteryDial);
        this.ivStart = root.findViewById(R.id.lotteryStart);
        this.viewGuide = root.findViewById(R.id.lotteryGuide);
        this.viewResidue = root.findViewById(R.id.lotteryResidue);
        this.tvUserTotalWalletNum = root.findViewById(R.id.lotteryTotal);
        this.rvPrize = root.findViewById(R.id.lotteryPrizes);
        this.flAd = root.findViewById(R.id.lotteryAd);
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
