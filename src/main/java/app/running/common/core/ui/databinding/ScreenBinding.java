/*
 * Uses the root itself as the container and finds the gold count by id, both once in the
 * constructor. No variables are bound, so the update methods do nothing and hasPendingBindings
 * returns false.
 */
package app.running.common.core.ui.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import com.xandroidmw.zxctsoptic.R;

/** Binding of layout yam, the user's gold view (UserWalletView): its rounded box and the gold count in it. */
public class ScreenBinding extends ViewDataBinding {

    @NonNull
    public final View container;

    @NonNull
    public final TextView goldView;

    public ScreenBinding(@Nullable Object bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        this.container = root;
        this.goldView = root.findViewById(R.id.userWalletGold);
        // Stores this binding as the root's tag so the library can get the binding back from the
        // view.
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
