/*
 * Abstract data-binding class that holds typed references to the views of a withdraw screen
 * layout. A subclass's constructor passes the views in, and this constructor stores eight of them
 * in public final fields for callers to use directly.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.mc.cpyr.running.common.widgets.withdraw.CommonWithdrawView;

public abstract class WithdrawBinding extends ViewDataBinding {

    public final ConstraintLayout rootLayout;
    public final FrameLayout frameLayout;
    public final TextView balanceText;
    public final TextView hintText;
    public final TextView amountText;
    public final AppCompatTextView actionText;
    public final RecyclerView recyclerView;
    public final CommonWithdrawView withdrawView;

    /**
     * Arguments are stored by position, not by name. The first three go to ViewDataBinding as
     * binding component, root view and local-field count. textView fills rootLayout, textView2
     * fills frameLayout, recyclerView fills balanceText, constraintLayout fills hintText, reward
     * fills amountText, constraintLayout2 fills actionText, countDownCloseView fills recyclerView,
     * and dimen1dp fills withdrawView.
     */
    public WithdrawBinding(Object localFieldCount, View component, int closeView, ConstraintLayout textView, FrameLayout textView2, TextView recyclerView, TextView constraintLayout, TextView reward, AppCompatTextView remainCount, AppCompatTextView constraintLayout2, View appCompatImageView, RecyclerView countDownCloseView, AppCompatTextView view, AppCompatTextView view2, ConstraintLayout linearLayout, AppCompatImageView appCompatTextView3, TextView appCompatButton, CommonWithdrawView dimen1dp) {
        super(localFieldCount, component, closeView);
        this.rootLayout = textView;
        this.frameLayout = textView2;
        this.balanceText = recyclerView;
        this.hintText = constraintLayout;
        this.amountText = reward;
        this.actionText = constraintLayout2;
        this.recyclerView = countDownCloseView;
        this.withdrawView = dimen1dp;
    }

}
