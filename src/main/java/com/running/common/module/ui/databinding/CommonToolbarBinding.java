package com.running.common.module.ui.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import com.mc.cpyr.running.common.widgets.UserWalletView;
import com.xandroidmw.zxctsoptic.R;

/** Binding of layout xa2 (CommonToolbar): its background container, back button and the user's gold. */
public class CommonToolbarBinding extends ViewDataBinding {

    @NonNull
    public final View container;

    @NonNull
    public final View backButton;

    @NonNull
    public final UserWalletView walletView;

    public CommonToolbarBinding(@Nullable Object bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        this.container = root.findViewById(R.id.commonToolbarContainer);
        this.backButton = root.findViewById(R.id.commonToolbarBack);
        this.walletView = root.findViewById(R.id.commonToolbarWallet);
        setRootTag(root);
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
