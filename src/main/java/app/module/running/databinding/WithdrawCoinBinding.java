/*
 * Wraps the withdraw_coin layout around one nested binding for its content view and binds nothing
 * itself. The constructor builds a WithdrawCoinContentBinding over the child with id
 * withdrawCoinContent, which maps that subtree's views, and then tags its own root.
 */
package app.module.running.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.xandroidmw.zxctsoptic.R;

/**
 * Binding of layout withdraw_coin (the coin withdraw page, WithDrawCoinFragment): the page's content,
 * an included layout, which the page's observers also reach as contentBinding and layoutWithdraw.
 */
public class WithdrawCoinBinding extends ViewDataBinding {

    @NonNull
    public final WithdrawCoinContentBinding content;

    public WithdrawCoinBinding(@Nullable Object bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        this.content = new WithdrawCoinContentBinding(bindingComponent, root.findViewById(R.id.withdrawCoinContent));
        // Clears the root's tag before setRootTag stores this binding on it.
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @NonNull
    public static WithdrawCoinBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        View view = inflater.inflate(R.layout.withdraw_coin, root, false);
        if (attachToRoot && root != null) {
            root.addView(view);
        }
        return new WithdrawCoinBinding(null, view);
    }

    @NonNull
    public WithdrawCoinContentBinding getContentBinding() {
        return content;
    }

    /**
     * Returns the same instance as getContentBinding; both names reach one binding.
     */
    @NonNull
    public WithdrawCoinContentBinding getLayoutWithdraw() {
        return content;
    }

    @Override
    public void invalidateAll() {
        // This binding keeps no flags. hasPendingBindings always answers false and executeBindings
        // does nothing, so a rebind here leaves the content binding's views as they are.
        requestRebind();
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
